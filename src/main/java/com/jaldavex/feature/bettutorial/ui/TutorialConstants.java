/*
 * Exposes the tutorial's string resource ids as static int fields. Java and Kotlin callers then
 * share one name per text. R is used without an import, so it resolves from the class's own
 * package. The class holds only ids, and each text is looked up where it is shown, as
 * MyBetsStepComposableSingletons does with stringResource(TutorialConstants.myBetsStepText).
 */
package com.jaldavex.feature.bettutorial.ui;

/**
 * String ids of the first-bet tutorial: tabs, fictional matches, banners and the bet recap.
 */
public final class TutorialConstants {
    public static final int BETTING_SLIP_BET = R.string.betting_slip_bet;
    public static final int CASINO = R.string.casino;
    public static final int EVENT_NAME_1 = R.string.event_name_1;
    public static final int EVENT_NAME_2 = R.string.event_name_2;
    public static final int HOME = R.string.home;
    public static final int LIVE_BETTING = R.string.live_betting;
    public static final int MISSIONS = R.string.missions;
    public static final int POKER = R.string.poker;
    public static final int POPULAR = R.string.popular;
    /**
     * The three recap ids title the recap of the tutorial bet: its heading, its stake and its
     * potential winnings.
     */
    public static final int RECAP_POTENTIAL_WINNINGS_TITLE = R.string.recap_potential_winnings_title;
    public static final int RECAP_STAKE_TITLE = R.string.recap_stake_title;
    public static final int RECAP_TITLE = R.string.recap_title;
    public static final int SPORTS = R.string.sports;
    public static final int TUTO_MATCH_HOME = R.string.tuto_match_home;
    public static final int TUTO_MATCH_WAY = R.string.tuto_match_way;
    public static final int WINNING_TEAM = R.string.winning_team;
    /**
     * These home, draw and away labels belong to the first match. Matches 2 to 6 below each get
     * only a home and an away label, with no draw label.
     */
    public static final int awayLabelRes = R.string.away_label_res;
    public static final int basketballTitleRes = R.string.basketball_title_res;
    public static final int drawLabelRes = R.string.draw_label_res;
    /**
     * lambda-1 of MyBetsStepComposableSingletons reads this id as the text of the my bets step.
     */
    public static final int myBetsStepText = R.string.evta_vio_step_text;
    public static final int footballTitleRes = R.string.football_title_res;
    public static final int frenchTitleRes = R.string.french_title_res;
    public static final int homeLabelRes = R.string.home_label_res;
    public static final int match2AwayLabelRes = R.string.match2_away_label_res;
    public static final int match2HomeLabelRes = R.string.match2_home_label_res;
    public static final int match3AwayLabelRes = R.string.match3_away_label_res;
    public static final int match3HomeLabelRes = R.string.match3_home_label_res;
    public static final int match4AwayLabelRes = R.string.match4_away_label_res;
    public static final int match4HomeLabelRes = R.string.match4_home_label_res;
    public static final int match5AwayLabelRes = R.string.match5_away_label_res;
    public static final int match5HomeLabelRes = R.string.match5_home_label_res;
    public static final int match6AwayLabelRes = R.string.match6_away_label_res;
    public static final int match6HomeLabelRes = R.string.match6_home_label_res;
    public static final int spanishTitleRes = R.string.spanish_title_res;
    public static final int tennisTitleRes = R.string.tennis_title_res;
    public static final int validateBetSubtitle = R.string.validate_bet_subtitle;
    public static final int validateBetTitle = R.string.validate_bet_title;

    /**
     * The private constructor keeps the holder from being instantiated, so all access goes through
     * the static fields.
     */
    private TutorialConstants() {
    }
}
