/*
 * Names twelve tag styles, each followed by its _ALT variant, and exposes all 24 as one list in
 * declaration order.
 */
package com.jaldavex.tactics.tags;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TagStyle {
    NEUTRAL,
    NEUTRAL_ALT,
    CANCELLED,
    CANCELLED_ALT,
    STRONG,
    STRONG_ALT,
    POSITIVE,
    POSITIVE_ALT,
    POSITIVE_SOFT,
    POSITIVE_SOFT_ALT,
    WARNING,
    WARNING_ALT,
    NEGATIVE,
    NEGATIVE_ALT,
    IMPORTANT,
    IMPORTANT_ALT,
    INFORMATION,
    INFORMATION_ALT,
    SCORE,
    SCORE_ALT,
    SUPER_LIVE,
    SUPER_LIVE_ALT,
    CASHOUT,
    CASHOUT_ALT;

    /**
     * Built once when the class loads, so getEntries returns the same list object on every call.
     */
    private static final EnumEntries<TagStyle> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TagStyle> getEntries() {
        return entries;
    }
}
