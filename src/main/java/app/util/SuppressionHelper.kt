// FallbackThreadLocalRandom is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import java.lang.reflect.Method
import kotlin.random.FallbackThreadLocalRandom as b_2
import kotlin.random.Random as c_2

/**
 * Provides overridable hooks for attaching a suppressed exception and for creating a Random.
 */
internal open class SuppressionHelper {

    /**
     * This does nothing when the reflective lookup found no matching method, because the field is
     * null.
     */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        ThrowableMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    /**
     * Every call returns a new instance.
     */
    open fun createRandom(): c_2 = b_2()

    // Suppression methods of Throwable, looked up reflectively once
    private object ThrowableMethods {
        // This is computed once, when ThrowableMethods is first used. It is null if no public
        // method has that name and takes Throwable as its last parameter.
        @JvmField
        val addSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull { method ->
            method.name == "addSuppressed" && method.parameterTypes.last() == Throwable::class.java
        }

        @JvmField
        val getSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull { method ->
            method.name == "getSuppressed"
        }
    }
}
