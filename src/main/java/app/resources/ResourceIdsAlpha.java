/*
 * Holds one integer resource identifier as a compile-time constant inlined by callers.
 */
package app.resources;

public final class ResourceIdsAlpha
{
    public static final int resourceId = 2130968907;
}
