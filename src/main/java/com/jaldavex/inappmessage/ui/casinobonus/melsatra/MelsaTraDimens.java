package com.jaldavex.inappmessage.ui.casinobonus.melsatra;

import i1.h_2;

/**
 * The values 376, 300 and 100 pass through h_2.h once at class load and never change.
 */
final class MelsaTraDimens {
    public static final MelsaTraDimens INSTANCE = new MelsaTraDimens();
    private static final float iconSize = h_2.h(100);
    private static final float cardWidth = h_2.h(376);
    private static final float cardHeight = h_2.h(300);

    private MelsaTraDimens() {}

    public final float getIconSize() {
        return iconSize;
    }

    public final float getCardWidth() {
        return cardWidth;
    }

    public final float getCardHeight() {
        return cardHeight;
    }
}
