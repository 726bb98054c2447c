/*
 * Ranks hot-bet intensity in three steps, with NONE as the lowest.
 */
package app.bet.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HotBetLevel {
    NONE,
    HOT_BET,
    HOTTEST_HOT_BET;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
