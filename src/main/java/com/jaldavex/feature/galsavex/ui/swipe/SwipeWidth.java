/*
 * Two widths in dp: LittleMoreThanLarge is Spacing.Large plus one, and DeleteBadgeWidth is a fixed
 * 88.
 */
package com.jaldavex.feature.galsavex.ui.swipe;

import app.ui.colors.Spacing;

public enum SwipeWidth {

    /**
     * Computed once, when the enum initialises, from Spacing.Large's dp value at that moment.
     */
    LittleMoreThanLarge(Spacing.Large.getDp() + (float) 1),
    DeleteBadgeWidth((float) 88);

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    private final float dp;

    SwipeWidth(float dp) {
        this.dp = dp;
    }

    public final float getDp() {
        return this.dp;
    }
}
