/*
 * Binds each link label size to a text style and a decoration size in dp; for example, TEXTSMALL
 * pairs caption12Regular with 12 dp.
 */
package com.jaldavex.tactics.linklabels;

import androidx.compose.ui.text.TextStyle;

import app.ui.colors.Typography;

import androidx.compose.ui.unit.DpKt;

import org.jetbrains.annotations.NotNull;

public enum LinkLabelSize {
    H4(Typography.body16Regular(), DpKt.getDp(16)),
    TEXTLARGE(Typography.body14Regular(), DpKt.getDp(14)),
    TEXTSMALL(Typography.caption12Regular(), DpKt.getDp(12)),
    DISCLAIMER(Typography.label10Regular(), DpKt.getDp(10));

    /**
     * Holds a plain float dp value from DpKt.getDp, fixed for each constant when the enum loads.
     */
    private final float decorationSize;
    @NotNull
    private final TextStyle textStyle;

    LinkLabelSize(TextStyle textStyle, float decorationSize) {
        this.textStyle = textStyle;
        this.decorationSize = decorationSize;
    }

    public final TextStyle getTextStyle() {
        return this.textStyle;
    }

    public final float getDecorationSize() {
        return this.decorationSize;
    }
}
