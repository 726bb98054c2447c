package app.lazy

import java.io.Serializable

/**
 * The serialized form of a lazy value: the value is already computed.
 */
internal class SerializedLazy(override val value: Any?) : Lazy<Any?>, Serializable {

    override fun isInitialized(): Boolean = true

    override fun toString(): String = value.toString()
}
