package com.jaldavex.feature.topplayers.ui;

public final class TopPlayersDimens {
    public static final TopPlayersDimens INSTANCE = new TopPlayersDimens();
    /**
     * Both bounds are computed once at class load, and minHeight stays below maxHeight.
     */
    private static final float minHeight = 156;
    private static final float maxHeight = 240;

    private TopPlayersDimens() {}

    public final float getMinHeight() {
        return minHeight;
    }

    public final float getMaxHeight() {
        return maxHeight;
    }
}
