/*
 * Enumerates three actions for the my-team screen and keeps them as a Kotlin EnumEntries list
 * built from values().
 */
package com.jaldavex.feature.myteam.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MyTeamAction2 {
    CLOSE,
    GO_TO_POPULAR,
    CLEAN_SELECTIONS;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
