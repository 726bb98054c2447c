/*
 * Four plain state constants, POSITIVE, NEGATIVE, PENDING and NONE, with no behaviour of their
 * own.
 */
package com.jaldavex.tactics.bottomsheet;

public enum BottomSheetState {
    POSITIVE,
    NEGATIVE,
    PENDING,
    NONE;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
