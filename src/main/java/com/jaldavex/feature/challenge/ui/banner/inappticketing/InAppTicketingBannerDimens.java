package com.jaldavex.feature.challenge.ui.banner.inappticketing;

import androidx.compose.ui.unit.DpKt;

/**
 * Holds fixed banner sizes; all four values are computed once, when the class is first loaded, and
 * the getters only read them.
 */
final class InAppTicketingBannerDimens {
    /**
     * Only instance, since the constructor is private.
     */
    public static final InAppTicketingBannerDimens INSTANCE = new InAppTicketingBannerDimens();
    private static final float imageHeight = DpKt.getDp(128);
    private static final float padding = DpKt.getDp(24);
    private static final float bannerWidth = DpKt.getDp(264);
    private static final float iconSize = DpKt.getDp(32);

    private InAppTicketingBannerDimens() {
    }

    public final float getBannerWidth() {
        return bannerWidth;
    }

    public final float getIconSize() {
        return iconSize;
    }

    public final float getImageHeight() {
        return imageHeight;
    }

    public final float getPadding() {
        return padding;
    }
}
