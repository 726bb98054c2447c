/*
 * Exposes an enum constant array as a read-only list whose lookups use each constant's ordinal
 * instead of scanning. It serializes as a SerializedEnumEntries that keeps only the enum class.
 */
package app.collections

import java.io.Serializable

internal class EnumEntriesList<E : Enum<E>>(private val entries: Array<E>) : AbstractList<E>(), EnumEntries<E>, Serializable {
    public override val size get() = entries.size

    public override fun get(index: Int): E {
        AbstractList.checkElementIndex(index, entries.size)
        return entries[index]
    }

    // An entry is present only if it sits at its own ordinal in the array.
    public override fun contains(element: E): Boolean {
        val ordinal = element.ordinal
        return entries.getOrNull(ordinal) == element
    }

    public override fun indexOf(element: E): Int {
        val ordinal = element.ordinal
        // This is the same ordinal check as contains: a match returns the ordinal itself,
        // otherwise the result is -1.
        return if (entries.getOrNull(ordinal) == element) ordinal else -1
    }

    public override fun lastIndexOf(element: E): Int = indexOf(element)

    private fun writeReplace(): Any = SerializedEnumEntries<E>(entries)
}
