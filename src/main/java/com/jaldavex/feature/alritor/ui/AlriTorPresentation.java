/*
 * Five presentation constants; the private entries field caches an EnumEntries list built once
 * from values().
 */
package com.jaldavex.feature.alritor.ui;

public enum AlriTorPresentation {
    DEFAULT,
    BET_DOWN,
    BET_UP,
    FIRST_BET,
    FIRST_BET_MYCOMBI;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
