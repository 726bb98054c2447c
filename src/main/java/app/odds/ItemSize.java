package app.odds;

import app.collections.EnumEntries;
import app.collections.EnumEntriesKt;

/**
 * Two sizes, with no code attached.
 */
public enum ItemSize {
    Small,
    Large;

    private static final EnumEntries entries = EnumEntriesKt.enumEntriesOf(values());
}
