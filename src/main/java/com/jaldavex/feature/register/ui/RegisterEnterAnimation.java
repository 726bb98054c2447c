/*
 * Three enter transition choices; ENTRIES holds them as a Kotlin EnumEntries list.
 */
package com.jaldavex.feature.register.ui;

/** Enter transition. */
public enum RegisterEnterAnimation {
    FADE_IN,
    SCALE_IN,
    FADE_IN_SCALE_IN;

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
