package com.jaldavex.tactics.counter;

import androidx.compose.ui.text.h0_2;

import app.ui.colors.Typography;

import i1.h_2;

import kotlin.NoWhenBranchMatchedException;

public enum CounterSize {
    SMALL,
    LARGE;

    /**
     * SMALL maps to the 14 medium style, LARGE to the 16 medium one.
     */
    public final h0_2 getTextStyle() {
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
                return h_2.h(6);
            case LARGE:
                return h_2.h(10);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
