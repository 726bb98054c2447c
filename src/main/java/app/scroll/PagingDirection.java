/*
 * Two paging directions, with an entries list built once from values().
 */
package app.scroll;

public enum PagingDirection {
    NEXT,
    PREVIOUS;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
