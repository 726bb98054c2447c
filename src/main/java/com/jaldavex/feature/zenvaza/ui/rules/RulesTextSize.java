package com.jaldavex.feature.zenvaza.ui.rules;

import androidx.compose.ui.unit.TextUnitKt;

public enum RulesTextSize {
    /**
     * Each size is computed once, when the enum initializes: 16 for DEFAULT and 12 for EXAMPLE.
     */
    DEFAULT(TextUnitKt.getSp(16)),

    EXAMPLE(TextUnitKt.getSp(12)),
    ;

    private final long textSize;

    private RulesTextSize(final long textSize) {
        this.textSize = textSize;
    }

    public final long getTextSize() {
        return this.textSize;
    }
}
