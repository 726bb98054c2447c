/*
 * Lists four tag sizes in ascending order and hands them out as one list, built once, in
 * declaration order.
 */
package com.jaldavex.tactics.tags;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TagSize {
    XSMALL,
    SMALL,
    LARGE,
    XLARGE;

    private static final EnumEntries<TagSize> sizeEntries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TagSize> getEntries() {
        return sizeEntries;
    }
}
