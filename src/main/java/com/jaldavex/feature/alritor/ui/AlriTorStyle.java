package com.jaldavex.feature.alritor.ui;

public enum AlriTorStyle {
    /**
     * Reordering constants changes ordinal() and the order of values().
     */
    NONE,
    SUPER_SUB,
    MULTI_PLUS;

    private static final r90.a_2 entries = r90.b_2.a(values());
}
