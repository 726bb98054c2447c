/*
 * Defines two constants, CONDITIONS then REWARDS; $ENTRIES keeps them as Kotlin EnumEntries in
 * declaration order.
 */
package com.jaldavex.core.challenge.ui.rules.leaderboard;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LeaderboardRuleSection {
    CONDITIONS,
    REWARDS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
