package com.jaldavex.tactics.bottomsheet;

/**
 * Same four constants, in the same order, as BottomSheetState.
 */
public enum BottomSheetOutcome {
    POSITIVE,
    NEGATIVE,
    PENDING,
    NONE;

    private static final r90.a_2 entries = r90.b_2.a(values());
}
