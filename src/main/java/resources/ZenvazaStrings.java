/*
 * Exposes the challenge bet placement and period selection string ids as int constants read from
 * R.string.
 */
package resources;

/**
 * String ids of the challenge bet placement and period selection screens.
 */
public final class ZenvazaStrings {
    /**
     * There are two error trios with the same shape, title, message and button: generic_ and
     * zenvaza_. Which trio a screen shows depends on which fields it reads.
     */
    public static final int genericErrorButton = R.string.generic_error_button;
    public static final int genericErrorMessage = R.string.generic_error_message;
    public static final int genericErrorTitle = R.string.generic_error_title;
    /**
     * These three are the period selection call to action, the place bet label and the stake
     * information label.
     */
    public static final int periodSelectionCta = R.string.period_selection_cta;
    public static final int placeBetLabel = R.string.place_bet_label;
    public static final int stakeInfoLabel = R.string.stake_info_label;
    public static final int zenvazaErrorButton = R.string.zenvaza_error_button;
    public static final int zenvazaErrorMessage = R.string.zenvaza_error_message;
    public static final int zenvazaErrorTitle = R.string.zenvaza_error_title;

    private ZenvazaStrings() {
    }
}
