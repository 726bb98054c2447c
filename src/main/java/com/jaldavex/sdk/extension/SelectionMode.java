/*
 * Three selection choices, with a static EnumEntries list built from values().
 */
package com.jaldavex.sdk.extension;

public enum SelectionMode {
    FIRST,
    LAST,
    ALL;
    
    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
