/*
 * Lists five bet modes with no attached value, so only name and ordinal distinguish them.
 */
package app.bet.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DorroTiaType {
    SINGLE,
    SINGLES,
    MULTIPLE,
    SYSTEM,
    EDIT_BET;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
