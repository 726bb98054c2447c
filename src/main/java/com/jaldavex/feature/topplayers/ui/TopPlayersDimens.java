package com.jaldavex.feature.topplayers.ui;

import i1.h_2;

public final class TopPlayersDimens {
    public static final TopPlayersDimens INSTANCE = new TopPlayersDimens();
    /**
     * Both bounds are computed once at class load, and minHeight stays below maxHeight.
     */
    private static final float minHeight = h_2.h(156);
    private static final float maxHeight = h_2.h(240);

    private TopPlayersDimens() {}

    public final float getMinHeight() {
        return minHeight;
    }

    public final float getMaxHeight() {
        return maxHeight;
    }
}
