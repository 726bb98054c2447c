/*
 * Defines two paging constants, Incremental and Exhaustive, kept in declaration order.
 */
package com.jaldavex.core.paging;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PagingMode {
    Incremental,
    Exhaustive;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
