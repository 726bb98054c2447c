/*
 * Four fixed categories, plus a Kotlin EnumEntries list built once from values().
 */
package com.jaldavex.androidsportmodule.features.main.moregame;

public enum MoreGameCategory {
    CASINO,
    POKER,
    LIVE_BETTING,
    NO_CROSS_SELL;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

}
