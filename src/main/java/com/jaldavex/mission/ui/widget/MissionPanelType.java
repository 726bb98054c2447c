/*
 * Lists the four panel kinds a mission widget can show, plus a Kotlin-style entries list.
 */
package com.jaldavex.mission.ui.widget;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MissionPanelType {
    LEGEND,
    LEGEND_REWARD,
    RANKING,
    PROCESSING;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
