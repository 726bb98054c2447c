package com.jaldavex.feature.register.ui;

/** Enter transition. */
public enum RegisterEnterAnimation {
    FADE_IN,
    SCALE_IN,
    FADE_IN_SCALE_IN;

    /**
     * The entries are built once from values() and follow declaration order.
     */
    private static final r90.a_2 ENTRIES = r90.b_2.a(values());
}
