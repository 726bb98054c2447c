/*
 * Chooses the text alignment for a counter label from which side its icon sits on, START or END,
 * taking both values from CounterTextAlign.
 */
package com.jaldavex.tactics.counter;

import androidx.compose.ui.text.style.TextAlign;

import kotlin.NoWhenBranchMatchedException;

public enum CounterIconPosition {
    START,
    END;

    public final TextAlign getTextAlign() {
        switch (this) {
            case START:
                return CounterTextAlign.start();
            case END:
                return CounterTextAlign.end();
            // Reached only by a constant that has no case above.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
