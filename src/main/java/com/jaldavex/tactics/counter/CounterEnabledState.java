/*
 * Gives each counter enabled state an opacity: 1.0 when enabled and 0.4 when disabled.
 */
package com.jaldavex.tactics.counter;

import kotlin.NoWhenBranchMatchedException;

public enum CounterEnabledState {
    ENABLED,
    DISABLED;

    public final float getAlpha() {
        switch (this) {
            case ENABLED:
                return 1.0f;
            case DISABLED:
                return 0.4f;
            // Reached only by a constant that has no case above.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
