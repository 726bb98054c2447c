package com.jaldavex.feature.galsavex.ui.swipe;

public enum SwipeState {
    /**
     * Ordinals follow this order, so keep it when adding a state.
     */
    OPEN, CLOSED, EXTENDED;

    private static final r90.a_2 ENTRIES = r90.b_2.a(values());
}
