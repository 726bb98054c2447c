package com.jaldavex.sdk.extension;

public enum AlignmentMode {
    BASELINE,
    BOTTOM;
    
    /**
     * Built from values(), which lists constants in declaration order.
     */
    private static final r90.a_2 entries = r90.b_2.a(values());
}
