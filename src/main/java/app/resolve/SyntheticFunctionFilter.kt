/*
 * Decides which functions of a class descriptor are accepted. AcceptAllFunctions keeps every
 * function, and ExcludeAnnotatedFunctions rejects those carrying the annotation named by
 * PlatformDependentNames.getPlatformDependent().
 */
package app.resolve

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor as x0_2

interface SyntheticFunctionFilter {

    /**
     * Returns true to keep functionDescriptor; classDescriptor is ignored by both implementations
     * here.
     */
    fun accept(classDescriptor: ClassDescriptor, functionDescriptor: x0_2): Boolean

    object AcceptAllFunctions : SyntheticFunctionFilter {
        override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: x0_2): Boolean = true
    }

    object ExcludeAnnotatedFunctions : SyntheticFunctionFilter {
        override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: x0_2): Boolean {
            // Accepts a function only when hasAnnotation on its annotations is false for the
            // platform-dependent name.
            return !functionDescriptor.annotations.hasAnnotation(PlatformDependentNames.getPlatformDependent())
        }
    }
}
