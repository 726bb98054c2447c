/*
 * Exit transitions; FADE_OUT is the only one, and ENTRIES lists it.
 */
package com.jaldavex.feature.register.ui;

/** Exit transition. */
public enum RegisterExitAnimation {
    FADE_OUT;

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
