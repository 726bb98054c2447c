package com.jaldavex.tactics.odds;

import androidx.compose.ui.text.style.TextOverflow;

public enum OddsTrend {
    DEFAULT,
    TREND_UP,
    TREND_DOWN,
    SUSPENDED;

    /**
     * Only SUSPENDED differs; any new constant falls to the default overflow without throwing.
     */
    public final TextOverflow getTextOverflow() {
        switch (this) {
            case SUSPENDED:
                return OddsTextOverflow.ellipsis();
            default:
                return OddsTextOverflow.visible();
        }
    }
}
