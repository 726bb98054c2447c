package com.jaldavex.feature.register.ui;

/** Exit transition. */
public enum RegisterExitAnimation {
    FADE_OUT;

    /**
     * The entries are built once from values() and follow declaration order.
     */
    private static final r90.a_2 ENTRIES = r90.b_2.a(values());
}
