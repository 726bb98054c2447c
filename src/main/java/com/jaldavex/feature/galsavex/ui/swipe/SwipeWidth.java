package com.jaldavex.feature.galsavex.ui.swipe;

import i1.h_2;

import app.ui.colors.Spacing;

public enum SwipeWidth {

    /**
     * Large spacing plus one more unit; SwipeCorners also uses this width as its corner radius.
     */
    LittleMoreThanLarge(h_2.h(Spacing.Large.getDp() + h_2.h((float) 1))),
    DeleteBadgeWidth(h_2.h((float) 88));

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    private final float dp;

    SwipeWidth(float dp) {
        this.dp = dp;
    }

    public final float getDp() {
        return this.dp;
    }
}
