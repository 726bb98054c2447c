package com.jaldavex.feature.galsavex.ui.swipe;

import i0.g_2;

import kotlin.NoWhenBranchMatchedException;

public enum SwipeCorners {
    TOP_RIGHT_ROUND, BOTTOM_RIGHT_ROUND, BOTH_RIGHT_ROUND, ALL_STRAIGHT;

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    /**
     * A true flag gives a zero radius, and false gives the LittleMoreThanLarge radius.
     */
    private final float cornerRadius(boolean z) {
        return z ? (float) 0 : SwipeWidth.LittleMoreThanLarge.getDp();
    }

    public final i0.f_2 getShape() {
        // The branch is picked by ordinal, so reordering the constants changes which shape each
        // one gets.
        switch (ordinal()) {
            case 0:
                return g_2.e(0.0f, SwipeWidth.LittleMoreThanLarge.getDp(), 0.0f, 0.0f, 13, null);
            case 1:
                return g_2.e(0.0f, 0.0f, SwipeWidth.LittleMoreThanLarge.getDp(), 0.0f, 11, null);
            case 2:
                SwipeWidth swipeWidth = SwipeWidth.LittleMoreThanLarge;
                return g_2.e(0.0f, swipeWidth.getDp(), swipeWidth.getDp(), 0.0f, 9, null);
            case 3:
                return g_2.c((float) 0);
            // Reached only if a constant is added without a matching case.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Same ordinal mapping as getShape, but the flag decides through cornerRadius whether the
     * switchable corners are rounded or square.
     */
    public final i0.f_2 getShapeForState(boolean z) {
        switch (ordinal()) {
            case 0:
                return g_2.e(SwipeWidth.LittleMoreThanLarge.getDp(), cornerRadius(z), 0.0f, 0.0f, 12, null);
            case 1:
                return g_2.e(0.0f, 0.0f, cornerRadius(z), SwipeWidth.LittleMoreThanLarge.getDp(), 3, null);
            case 2:
                return g_2.d(SwipeWidth.LittleMoreThanLarge.getDp(), cornerRadius(z), cornerRadius(z), SwipeWidth.LittleMoreThanLarge.getDp());
            case 3:
                return g_2.c((float) 0);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
