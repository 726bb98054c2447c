package com.jaldavex.tactics.linklabels;

import androidx.compose.ui.text.h0_2;

import app.ui.colors.Typography;

import i1.h_2;

import org.jetbrains.annotations.NotNull;

/**
 * Each decoration size equals the number in its style's name, e.g. H4 pairs body16 with 16.
 */
public enum LinkLabelSize {
    H4(Typography.body16Regular(), h_2.h(16)),
    TEXTLARGE(Typography.body14Regular(), h_2.h(14)),
    TEXTSMALL(Typography.caption12Regular(), h_2.h(12)),
    DISCLAIMER(Typography.label10Regular(), h_2.h(10));

    /**
     * Fixed per constant at construction; both getters return them unchanged.
     */
    private final float decorationSize;
    @NotNull
    private final h0_2 textStyle;

    LinkLabelSize(h0_2 textStyle, float decorationSize) {
        this.textStyle = textStyle;
        this.decorationSize = decorationSize;
    }

    public final h0_2 getTextStyle() {
        return this.textStyle;
    }

    public final float getDecorationSize() {
        return this.decorationSize;
    }
}
