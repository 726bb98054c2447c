/*
 * Computes a value on the first read of value and caches it. It uses a marker object, not null,
 * for the not-yet-computed state, so a computed null is cached like any other result.
 */
package app.lazy

import java.io.Serializable

class UnsafeLazy(initializer: () -> Any?) : Lazy<Any?>, Serializable {
    private var initializer: (() -> Any?)? = initializer
    private var _value: Any? = UninitializedValue

    // Serialized as an already computed value.
    @Suppress("UNUSED")
    private fun writeReplace(): Any {
        return SerializedLazy(value)
    }

    override val value: Any?
        get() {
            if (_value === UninitializedValue) {
                // If the initializer throws, the marker and the initializer stay in place, so the
                // next read tries again.
                _value = initializer!!()
                initializer = null
            }

            return _value
        }

    override fun isInitialized(): Boolean {
        return _value !== UninitializedValue
    }

    override fun toString(): String {
        // Checking first means printing never runs the initializer.
        return if (isInitialized()) value.toString() else "Lazy value not initialized yet."
    }
}
