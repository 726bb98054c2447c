package com.jaldavex.sdk.extension;

public enum SelectionMode {
    FIRST,
    LAST,
    ALL;
    
    /**
     * Built from values(), so reordering the constants changes its order and each ordinal().
     */
    private static final r90.a_2 entries = r90.b_2.a(values());
}
