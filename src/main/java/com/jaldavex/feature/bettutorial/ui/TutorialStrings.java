/*
 * Holds more tutorial string ids as static fields, next to TutorialConstants. The myBets fields
 * point at evta_vio resource keys rather than at keys named after the tutorial.
 */
package com.jaldavex.feature.bettutorial.ui;

/**
 * String ids of the first-bet tutorial steps.
 */
public final class TutorialStrings {
    public static final int myBetsCombos = R.string.evta_vio_combos;
    public static final int myBetsEventName = R.string.evta_vio_event_name;
    public static final int myBetsGoToTopBets = R.string.evta_vio_go_to_top_bets;
    public static final int myBetsHeaderTag = R.string.evta_vio_header_tag;
    public static final int myBetsMarketName = R.string.evta_vio_market_name;
    public static final int myBetsRegister = R.string.evta_vio_register;
    public static final int firstBetRecapButton = R.string.first_bet_recap_button;
    public static final int selectionDescriptionText = R.string.selection_description_text;
    public static final int selectionDescriptionTitle = R.string.selection_description_title;

    /**
     * The constructor is private, so the class is used only through its static ids.
     */
    private TutorialStrings() {
    }
}
