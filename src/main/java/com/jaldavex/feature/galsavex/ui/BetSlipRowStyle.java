/*
 * Lists the row styles for odds. isSingleLine is false only for the three TWO_LINE styles, which
 * make BetSlipOdds use its two-line layout. It is true for the other five.
 */
package com.jaldavex.feature.galsavex.ui;

public enum BetSlipRowStyle {
    DEFAULT,
    SUSPENDED,
    ERROR,
    UP,
    DOWN,
    TWO_LINE_UP,
    TWO_LINE_DOWN,
    TWO_LINE_MULTI;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public final boolean isSingleLine() {
        boolean singleLine = true;
        switch (this) {
            case TWO_LINE_DOWN:
            case TWO_LINE_UP:
            case TWO_LINE_MULTI:
                singleLine = false;
                break;
            default:
                break;
        }
        return singleLine;
    }
}
