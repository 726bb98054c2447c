package com.jaldavex.mission.ui.widget;

import app.collections.EnumEntries;
import app.collections.EnumEntriesKt;

/**
 * Declaration order fixes the order of the entries list built from values().
 */
public enum MissionPanelType {
    LEGEND,
    LEGEND_REWARD,
    RANKING,
    PROCESSING;

    private static final EnumEntries entries = EnumEntriesKt.enumEntriesOf(values());
}
