package com.jaldavex.feature.sankacommon.ui.eventdisplay;

import androidx.compose.ui.unit.DpKt;
import androidx.compose.ui.unit.TextUnitKt;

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
                return DpKt.getDp(94);
            case MEDIUM:
                return DpKt.getDp(66);
            case LARGE:
                return DpKt.getDp(88);
            // Reached only if a constant is added without a matching branch here.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final float getPadding() {
        switch (this) {
            case SMALL:
            case MEDIUM:
                return DpKt.getDp(58);
            case LARGE:
                return DpKt.getDp(80);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final long getDuration() {
        switch (this) {
            case SMALL:
                return TextUnitKt.getSp(0);
            case MEDIUM:
                return TextUnitKt.getSp(20);
            case LARGE:
                return TextUnitKt.getSp(26);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
