package app.resolve;

import ua0.c_2;

public abstract class PlatformDependentNames {
    /**
     * Built once at class load; the getter always returns this same instance.
     */
    private static final c_2 PLATFORM_DEPENDENT = new c_2("kotlin.internal.PlatformDependent");

    public static final c_2 getPlatformDependent() {
        return PLATFORM_DEPENDENT;
    }
}
