/*
 * Sets the two opacity levels for odds text. FULL draws at 1.0. LIGHT draws at 0.4, for suspended
 * odds and for the struck-through old value.
 */
package com.jaldavex.feature.galsavex.ui;

public enum BetSlipAlpha {
    FULL(1.0f),
    LIGHT(0.4f);

    private final float alpha;
    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    BetSlipAlpha(float f) {
        this.alpha = f;
    }

    public final float getAlpha() {
        return this.alpha;
    }
}
