/*
 * Gives each odds size three layout values, a text style, a height and a padding, each chosen by
 * its own switch on the constant.
 */
package com.jaldavex.tactics.odds;

import androidx.compose.ui.text.TextStyle;

import app.ui.colors.ExtendedSpacing;
import app.ui.colors.Typography;

import androidx.compose.ui.unit.DpKt;

import kotlin.NoWhenBranchMatchedException;

public enum OddsSize {
    LARGE,
    SMALL;

    public final TextStyle getTextStyle() {
        switch (this) {
            case LARGE:
                return Typography.body16Regular();
            case SMALL:
                return Typography.body14Regular();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * LARGE is 54 dp high and SMALL is 50 dp, 4 dp shorter.
     */
    public final float getHeight() {
        switch (this) {
            case LARGE:
                return DpKt.getDp(54);
            case SMALL:
                return DpKt.getDp(50);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * SMALL takes its padding from the ExtendedSpacing.Xxsmall token, so changing that token
     * changes it, while LARGE is fixed at 10 dp.
     */
    public final float getPadding() {
        switch (this) {
            case LARGE:
                return DpKt.getDp(10);
            case SMALL:
                return ExtendedSpacing.Xxsmall.getDp();
            // Each getter throws only for a constant with no case, so a new size needs a branch in
            // all three.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
