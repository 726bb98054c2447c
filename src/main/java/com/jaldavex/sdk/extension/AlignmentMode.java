/*
 * Two alignment choices, with a static EnumEntries list built from values().
 */
package com.jaldavex.sdk.extension;

public enum AlignmentMode {
    BASELINE,
    BOTTOM;
    
    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
