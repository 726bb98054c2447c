package com.jaldavex.tactics.counter;

import androidx.compose.ui.text.TextStyle;

import app.ui.colors.Typography;

import androidx.compose.ui.unit.DpKt;

import kotlin.NoWhenBranchMatchedException;

public enum CounterSize {
    SMALL,
    LARGE;

    /**
     * SMALL maps to the 14 medium style, LARGE to the 16 medium one.
     */
    public final TextStyle getTextStyle() {
        switch (this) {
            case SMALL:
                return Typography.body14Medium();
            case LARGE:
                return Typography.body16Medium();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * SMALL gives 6 and LARGE 10, each passed through h_2.h; an unlisted constant throws.
     */
    public final float getSizeDp() {
        switch (this) {
            case SMALL:
                return DpKt.getDp(6);
            case LARGE:
                return DpKt.getDp(10);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
