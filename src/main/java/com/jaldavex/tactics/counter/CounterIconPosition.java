package com.jaldavex.tactics.counter;

import androidx.compose.ui.text.style.j_2;

import kotlin.NoWhenBranchMatchedException;

public enum CounterIconPosition {
    START,
    END;

    /**
     * Every constant needs its own case here; an unlisted one throws NoWhenBranchMatchedException
     * at runtime.
     */
    public final int getIconRes() {
        switch (this) {
            case START:
                return j_2.b.f();
            case END:
                return j_2.b.b();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
