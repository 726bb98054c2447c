package com.jaldavex.tactics.bottomsheet;

/**
 * Same four constants, in the same order, as BottomSheetOutcome.
 */
public enum BottomSheetState {
    POSITIVE,
    NEGATIVE,
    PENDING,
    NONE;

    private static final r90.a_2 entries = r90.b_2.a(values());
}
