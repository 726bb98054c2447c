/*
 * Lists odds trends and gives each a text decoration: SUSPENDED is struck through and every other
 * trend has no decoration.
 */
package com.jaldavex.tactics.odds;

import androidx.compose.ui.text.style.TextDecoration;

public enum OddsTrend {
    DEFAULT,
    TREND_UP,
    TREND_DOWN,
    SUSPENDED;

    public final TextDecoration getTextOverflow() {
        switch (this) {
            case SUSPENDED:
                return TextDecoration.Companion.getLineThrough();
            // Default also catches any trend added later, so it gets no decoration unless it is
            // given its own case.
            default:
                return TextDecoration.Companion.getNone();
        }
    }
}
