package com.jaldavex.tactics.badges;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.DpKt;

import config.ResourceIds;
import app.ui.colors.ExtendedSpacing;
import app.ui.colors.Typography;

import kotlin.NoWhenBranchMatchedException;

public enum BadgeSize {

    SMALL,
    LARGE,
    FREEBETS;

    private static final kotlin.enums.EnumEntries entries$0 = kotlin.enums.EnumEntriesKt.enumEntries(values());

    /**
     * Only FREEBETS carries an icon; SMALL and LARGE return null, so callers must handle a missing
     * icon.
     */
    public final Integer getIconResId() {
        switch (this) {
            case SMALL:
                return null;
            case LARGE:
                return null;
            case FREEBETS:
                return Integer.valueOf(ResourceIds.freebetsIcon);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * SMALL uses 16 and LARGE and FREEBETS use 24, each passed through i1.h_2.h.
     */
    public final float getIconSize() {
        switch (this) {
            case SMALL:
                return DpKt.getDp(16);
            case LARGE:
                return DpKt.getDp(24);
            case FREEBETS:
                return DpKt.getDp(24);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * SMALL and LARGE pass one spacing value; FREEBETS passes Xxsmall and Xsmall as separate first
     * and third arguments.
     */
    public final PaddingValues getIconPadding() {
        switch (this) {
            case SMALL:
                return PaddingKt.c(ExtendedSpacing.Xxsmall.getDp(), 0.0f, 2, null);
            case LARGE:
                return PaddingKt.c(ExtendedSpacing.Xsmall.getDp(), 0.0f, 2, null);
            case FREEBETS:
                return PaddingKt.e(ExtendedSpacing.Xxsmall.getDp(), 0.0f, ExtendedSpacing.Xsmall.getDp(), 0.0f, 10, null);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Inner padding is 16 minus both icon padding spacings for that size. Example: LARGE is 16
     * minus Xsmall twice, FREEBETS is 16 minus Xxsmall minus Xsmall, so keep this in step with
     * getIconPadding.
     */
    public final float getInnerPadding() {
        switch (this) {
            case SMALL:
                return DpKt.getDp(DpKt.getDp(DpKt.getDp(16) - ExtendedSpacing.Xxsmall.getDp()) - ExtendedSpacing.Xxsmall.getDp());
            case LARGE:
                return DpKt.getDp(DpKt.getDp(DpKt.getDp(16) - ExtendedSpacing.Xsmall.getDp()) - ExtendedSpacing.Xsmall.getDp());
            case FREEBETS:
                return DpKt.getDp(DpKt.getDp(DpKt.getDp(16) - ExtendedSpacing.Xxsmall.getDp()) - ExtendedSpacing.Xsmall.getDp());
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * SMALL uses the small label style; LARGE and FREEBETS share the regular label style.
     */
    public final TextStyle getTextStyle() {
        switch (this) {
            case SMALL:
                return Typography.getSmallLabelStyle();
            case LARGE:
                return Typography.getLabelStyle();
            case FREEBETS:
                return Typography.getLabelStyle();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
