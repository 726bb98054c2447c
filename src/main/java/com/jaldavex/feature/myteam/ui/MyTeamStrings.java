/*
 * Gathers the My Team page's string resource ids as static int constants so callers reference one
 * place; the values are whatever the R class assigns.
 */
package com.jaldavex.feature.myteam.ui;

/**
 * String ids of the My Team page: header, selection title and the texts of its dialogs.
 */
public final class MyTeamStrings {
    public static final int headerTitle = R.string.my_team_header_title;
    public static final int selectionTitle = R.string.my_team_selection_title;
    public static final int closeTitle = R.string.my_team_close_title;
    public static final int closeDescription = R.string.my_team_close_description;
    /**
     * Each dialog has a title and description pair: close, go to popular, clean selections and no
     * eligible data.
     */
    public static final int goToPopularTitle = R.string.my_team_go_to_popular_title;
    public static final int goToPopularDescription = R.string.my_team_go_to_popular_description;
    public static final int cleanSelectionsTitle = R.string.my_team_clean_selections_title;
    public static final int cleanSelectionsDescription = R.string.my_team_clean_selections_description;
    public static final int noEligibleDataTitle = R.string.my_team_no_eligible_data_title;
    public static final int noEligibleDataDescription = R.string.my_team_no_eligible_data_description;
    public static final int dismissButtonLabel = R.string.my_team_dismiss_button_label;

    /**
     * The private constructor keeps this constants holder from being instantiated outside the
     * class.
     */
    private MyTeamStrings() {
    }
}
