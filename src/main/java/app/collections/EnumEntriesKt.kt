/*
 * Builds the read-only EnumEntries view over a given array of enum constants.
 */
package app.collections

public fun <E : Enum<E>> enumEntriesOf(entries: Array<E>): EnumEntries<E> {
    return EnumEntriesList(entries)
}
