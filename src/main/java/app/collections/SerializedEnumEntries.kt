package app.collections

import java.io.Serializable

// Serialized form that keeps only the enum class and rebuilds the entries from its constants.
internal class SerializedEnumEntries<E : Enum<E>>(entries: Array<E>) : Serializable {
    /**
     * The array's component type is the enum class, and only that class is serialized.
     */
    private val enumClass: Class<E> = entries.javaClass.componentType!! as Class<E>

    private fun readResolve(): Any = enumEntriesOf<E>(enumClass.getEnumConstants())

    private companion object {
        private const val serialVersionUID = 0L
    }
}
