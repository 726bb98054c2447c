/*
 * Three swipe positions, open, closed and extended, with ENTRIES built from values().
 */
package com.jaldavex.feature.galsavex.ui.swipe;

public enum SwipeState {
    OPEN, CLOSED, EXTENDED;

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
