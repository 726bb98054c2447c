/*
 * Lists four constants, NONE, HOME, AWAY and OTHER, with $ENTRIES keeping them in declaration
 * order.
 */
package com.jaldavex.core.offer.ui.markets.separator;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MarketSeparatorPosition {
    NONE,
    HOME,
    AWAY,
    OTHER;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
