package app.bet.model;

import app.collections.EnumEntries;
import app.collections.EnumEntriesKt;

/**
 * These constants carry no code, so reordering them changes their ordinals.
 */
public enum DorroTiaType {
    SINGLE,
    SINGLES,
    MULTIPLE,
    SYSTEM,
    EDIT_BET;

    private static final EnumEntries entries = EnumEntriesKt.enumEntriesOf(values());
}
