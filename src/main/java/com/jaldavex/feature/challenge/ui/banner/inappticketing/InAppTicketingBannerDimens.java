package com.jaldavex.feature.challenge.ui.banner.inappticketing;

import i1.h_2;

/**
 * Holds fixed banner sizes; all four values are computed once, when the class is first loaded, and
 * the getters only read them.
 */
final class InAppTicketingBannerDimens {
    /**
     * Only instance, since the constructor is private.
     */
    public static final InAppTicketingBannerDimens INSTANCE = new InAppTicketingBannerDimens();
    private static final float imageHeight = h_2.h(128);
    private static final float padding = h_2.h(24);
    private static final float bannerWidth = h_2.h(264);
    private static final float iconSize = h_2.h(32);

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
