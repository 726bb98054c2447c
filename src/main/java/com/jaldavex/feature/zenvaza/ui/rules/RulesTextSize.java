package com.jaldavex.feature.zenvaza.ui.rules;

import i1.w_2;

public enum RulesTextSize {
    /**
     * Each size is computed once, when the enum initializes: 16 for DEFAULT and 12 for EXAMPLE.
     */
    DEFAULT(w_2.f(16)),

    EXAMPLE(w_2.f(12)),
    ;

    private final long textSize;

    private RulesTextSize(final long textSize) {
        this.textSize = textSize;
    }

    public final long getTextSize() {
        return this.textSize;
    }
}
