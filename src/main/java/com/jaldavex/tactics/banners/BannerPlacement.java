package com.jaldavex.tactics.banners;

import androidx.compose.foundation.layout.q0_2;
import androidx.compose.foundation.layout.s0_2;
import androidx.compose.ui.graphics.a5_2;
import androidx.compose.ui.graphics.t4_2;

import app.ui.colors.ExtendedSpacing;
import app.ui.colors.Spacing;

import i0.g_2;

import kotlin.NoWhenBranchMatchedException;

/**
 * Every getter below has one branch per constant. A constant added without a branch fails at
 * runtime with NoWhenBranchMatchedException, not at compile time.
 */
public enum BannerPlacement {
    FLOATING,
    STICKY;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    /**
     * FLOATING sizes its shape from Spacing.Medium, while STICKY calls t4_2.a() with no size
     * argument.
     */
    public final a5_2 getShape() {
        a5_2 shape;
        if (this == FLOATING) {
            shape = g_2.c(Spacing.Medium.getDp());
        } else if (this == STICKY) {
            shape = t4_2.a();
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return shape;
    }

    /**
     * FLOATING passes a single value, ExtendedSpacing.Xsmall. STICKY passes two, Small first and
     * Xsmall second.
     */
    public final s0_2 getContentPadding() {
        s0_2 padding;
        if (this == FLOATING) {
            padding = q0_2.a(ExtendedSpacing.Xsmall.getDp());
        } else if (this == STICKY) {
            padding = q0_2.b(ExtendedSpacing.Small.getDp(), ExtendedSpacing.Xsmall.getDp());
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return padding;
    }
}
