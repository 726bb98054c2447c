/*
 * Maps each of two banner placements to the Shape and PaddingValues a banner uses. Both getters
 * branch on the constant and call BannerLayout helpers with spacing tokens each time they run;
 * nothing is cached or shared between them.
 */
package com.jaldavex.tactics.banners;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

import app.ui.colors.ExtendedSpacing;
import app.ui.colors.Spacing;

import kotlin.NoWhenBranchMatchedException;

public enum BannerPlacement {
    FLOATING,
    STICKY;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    /**
     * FLOATING sizes its shape from Spacing.Medium, while STICKY uses getRectangleShape() with no size
     * argument.
     */
    public final Shape getShape() {
        Shape shape;
        if (this == FLOATING) {
            shape = BannerLayout.roundedCornerShape(Spacing.Medium.getDp());
        } else if (this == STICKY) {
            shape = RectangleShapeKt.getRectangleShape();
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return shape;
    }

    /**
     * FLOATING passes a single Xsmall spacing value while STICKY passes Small then Xsmall. A
     * constant added without a branch here throws NoWhenBranchMatchedException at runtime instead
     * of failing to compile.
     */
    public final PaddingValues getContentPadding() {
        PaddingValues padding;
        if (this == FLOATING) {
            padding = BannerLayout.paddingValues(ExtendedSpacing.Xsmall.getDp());
        } else if (this == STICKY) {
            padding = BannerLayout.paddingValues(ExtendedSpacing.Small.getDp(), ExtendedSpacing.Xsmall.getDp());
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return padding;
    }
}
