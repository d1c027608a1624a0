/*
 * Holds two consecutive integer resource identifiers as compile-time constants inlined by callers.
 */
package app.resources;

public final class ResourceIdsEpsilon
{
    public static final int resourceIdFirst = 2131951703;

    public static final int resourceIdSecond = 2131951704;
}
