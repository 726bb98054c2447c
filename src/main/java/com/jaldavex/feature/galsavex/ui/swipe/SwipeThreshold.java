/*
 * Three named float fractions, 0.5, 0.9 and 0.8, each read through getValue.
 */
package com.jaldavex.feature.galsavex.ui.swipe;

public enum SwipeThreshold {
    NormalThreshold(0.5f), LongThreshold(0.9f), SwipeToDismissAnchorThreshold(0.8f);

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    /**
     * Set for each constant at construction and never changed afterwards.
     */
    private final float value;

    SwipeThreshold(float value) {
        this.value = value;
    }

    public final float getValue() {
        return this.value;
    }
}
