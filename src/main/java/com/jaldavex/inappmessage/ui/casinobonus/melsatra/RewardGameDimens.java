package com.jaldavex.inappmessage.ui.casinobonus.melsatra;

/**
 * The values 376, 300 and 100 are dp (a Dp's value is its float) set once at class load and never change.
 */
final class RewardGameDimens {
    public static final RewardGameDimens INSTANCE = new RewardGameDimens();
    private static final float iconSize = 100f;
    private static final float cardWidth = 376f;
    private static final float cardHeight = 300f;

    private RewardGameDimens() {}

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
