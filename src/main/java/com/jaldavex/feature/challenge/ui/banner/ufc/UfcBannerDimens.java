package com.jaldavex.feature.challenge.ui.banner.ufc;

import androidx.compose.ui.unit.DpKt;

/**
 * One padding value, computed once at class load and shared through INSTANCE.
 */
final class UfcBannerDimens {
    public static final UfcBannerDimens INSTANCE = new UfcBannerDimens();
    private static final float padding = DpKt.getDp(24);

    private UfcBannerDimens() {
    }

    public final float getPadding() {
        return padding;
    }
}
