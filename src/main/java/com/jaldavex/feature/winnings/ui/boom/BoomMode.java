/*
 * Lists three modes and derives from each whether it is enabled and how many times it repeats.
 */
package com.jaldavex.feature.winnings.ui.boom;

import kotlin.NoWhenBranchMatchedException;

public enum BoomMode {
    NONE, LOOP, FULL_SCREEN;

    /**
     * A Kotlin EnumEntries list built from values(), in declaration order.
     */
    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    /**
     * Only NONE is disabled; the default branch is unreachable with the three current constants.
     */
    public final boolean isEnabled() {
        switch (this) {
            case NONE:
                return false;
            case LOOP:
            case FULL_SCREEN:
                return true;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * NONE and FULL_SCREEN give 1, while LOOP gives the largest int value.
     */
    public final int getRepeatCount() {
        switch (this) {
            case NONE:
            case FULL_SCREEN:
                return 1;
            case LOOP:
                return Integer.MAX_VALUE;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
