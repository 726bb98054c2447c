/*
 * Holds the fully qualified name kotlin.internal.PlatformDependent as one constant, built once
 * when the class loads.
 */
package app.resolve;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public abstract class PlatformDependentNames {
    private static final FqName PLATFORM_DEPENDENT = new FqName("kotlin.internal.PlatformDependent");

    public static final FqName getPlatformDependent() {
        return PLATFORM_DEPENDENT;
    }
}
