package com.jaldavex.feature.challenge.ui.banner.ufc;

import i1.h_2;

/**
 * One padding value, computed once at class load and shared through INSTANCE.
 */
final class UfcBannerDimens {
    public static final UfcBannerDimens INSTANCE = new UfcBannerDimens();
    private static final float padding = h_2.h(24);

    private UfcBannerDimens() {
    }

    public final float getPadding() {
        return padding;
    }
}
