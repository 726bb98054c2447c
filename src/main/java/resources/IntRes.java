/*
 * Names the string ids of the bet confirmation and sport screens, each copied from R.string.
 * Despite the class name, every value here is an R.string id.
 */
package resources;

/**
 * Resource ids of the bet confirmation and sport screens.
 */
public final class IntRes {
    public static final int betConfirmation_share_error_saveImage = R.string.bet_confirmation_share_error_save_image;
    public static final int confirmationTitleFirstLine = R.string.confirmation_title_first_line;
    public static final int confirmationTitleSecondLine = R.string.confirmation_title_second_line;
    public static final int footballIcon = R.string.scorer_selection_football_subtitle; // the scorer selection's subtitle (its caller reads a string)
    public static final int footballTitle = R.string.football_title;
    public static final int matchEndedNotice = R.string.match_ended_notice;
    /**
     * The five period name ids are listed alphabetically, not in period order: fifth, first,
     * fourth, second, third.
     */
    public static final int periodNameFifth = R.string.period_name_fifth;
    public static final int periodNameFirst = R.string.period_name_first;
    public static final int periodNameFourth = R.string.period_name_fourth;
    public static final int periodNameSecond = R.string.period_name_second;
    public static final int periodNameThird = R.string.period_name_third;
    public static final int periodSelectionConfirmationSubtitle = R.string.period_selection_confirmation_subtitle;
    public static final int periodSelectionConfirmationTitle = R.string.period_selection_confirmation_title;
    /**
     * Like footballIcon, this is a string id despite its Icon suffix. It must be resolved as text,
     * not as a drawable.
     */
    public static final int rugbyIcon = R.string.scorer_selection_rugby_subtitle;
    public static final int rugbyTitle = R.string.rugby_title;
    public static final int scoreUnavailable = R.string.score_unavailable;

    /**
     * Private sole constructor, so no instance is ever made.
     */
    private IntRes() {
    }
}
