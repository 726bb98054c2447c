package com.jaldavex.feature.sankacommon.ui.eventdisplay;

import i1.h_2;
import i1.w_2;

import kotlin.NoWhenBranchMatchedException;

/**
 * Each size fixes a height, padding and duration. SMALL and MEDIUM share one padding, and SMALL
 * has zero duration.
 */
public enum EventDisplaySize {
    SMALL, MEDIUM, LARGE;

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public final float getHeight() {
        switch (this) {
            case SMALL:
                return h_2.h(94);
            case MEDIUM:
                return h_2.h(66);
            case LARGE:
                return h_2.h(88);
            // Reached only if a constant is added without a matching branch here.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final float getPadding() {
        switch (this) {
            case SMALL:
            case MEDIUM:
                return h_2.h(58);
            case LARGE:
                return h_2.h(80);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final long getDuration() {
        switch (this) {
            case SMALL:
                return w_2.f(0);
            case MEDIUM:
                return w_2.f(20);
            case LARGE:
                return w_2.f(26);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
