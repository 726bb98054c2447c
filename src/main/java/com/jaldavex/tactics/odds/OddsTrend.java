package com.jaldavex.tactics.odds;

import androidx.compose.ui.text.style.k_2;

public enum OddsTrend {
    DEFAULT,
    TREND_UP,
    TREND_DOWN,
    SUSPENDED;

    /**
     * Only SUSPENDED differs; any new constant falls to the default overflow without throwing.
     */
    public final k_2 getTextOverflow() {
        switch (this) {
            case SUSPENDED:
                return k_2.b.b();
            default:
                return k_2.b.c();
        }
    }
}
