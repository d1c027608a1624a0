/*
 * Holds two consecutive integer resource identifiers as compile-time constants inlined by callers.
 */
package app.resources;

public final class ResourceIdsDelta
{
    public static final int resourceIdFirst = 2131427334;

    public static final int resourceIdSecond = 2131427335;
}
