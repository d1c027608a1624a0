/*
 * Holds one integer resource identifier as a compile-time constant inlined by callers.
 */
package app.resources;

public final class ResourceIdsBeta
{
    public static final int resourceId = 2131099767;
}
