/*
 * Four plain outcome constants with no behaviour; BottomSheetState declares the same four names.
 */
package com.jaldavex.tactics.bottomsheet;

public enum BottomSheetOutcome {
    POSITIVE,
    NEGATIVE,
    PENDING,
    NONE;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
