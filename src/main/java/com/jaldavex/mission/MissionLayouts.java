package com.jaldavex.mission;

/**
 * Layout ids of the mission rules dialog and of its list rows.
 */
public final class MissionLayouts {
    public static final int rules_dialog = R.layout.mission_rules_dialog;
    public static final int RULES_CONDITIONS_ITEM = R.layout.mission_rules_conditions_item;
    public static final int RULES_CONDITIONS_TITLE = R.layout.mission_rules_conditions_title;

    private MissionLayouts() {
    }
}
