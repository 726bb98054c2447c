/*
 * Collects Android string resource ids for the bet slip as static int fields of one class. Each
 * field copies an R.string id: it is a compile-time constant only when that R field is one, and
 * otherwise it is set when the class initializes. Several texts exist more than once under
 * different naming styles, and each field points to its own resource. Editing one text therefore
 * leaves its look-alikes unchanged. The private constructor keeps the class from being
 * instantiated.
 */
package com.jaldavex.feature.galsavex.ui;

/**
 * String ids of the bet slip: tabs, stakes, winnings, bonuses, taxes and selection errors.
 */
public final class BetSlipStrings {
    /**
     * These upper-case fields point to resources distinct from the camel-case ones below, even
     * where the meaning looks the same, such as ODDS_TOO_LOW_ERROR and oddsTooLow.
     */
    public static final int BET_BUTTON_TEXT = R.string.bet_button_text;
    public static final int FRACTION_FORMAT = R.string.fraction_format;
    public static final int MULTIPLE_BET_ERROR = R.string.multiple_bet_error;
    public static final int MULTIPLE_TAB_LABEL = R.string.multiple_tab_label;
    /**
     * ODDS_TOO_HIGH_ERROR, errorOddsTooHigh and oddsTooHigh are three separate ids, so a wording
     * change must be made in each resource that should show it.
     */
    public static final int ODDS_TOO_HIGH_ERROR = R.string.odds_too_high_error;
    public static final int ODDS_TOO_LOW_ERROR = R.string.odds_too_low_error;
    public static final int SELECTION_LABEL_FORMAT = R.string.selection_label_format;
    public static final int SINGLE_TAB_LABEL = R.string.single_tab_label;
    /**
     * STAKE_TOO_LOW_ERROR and stakeTooLow point to different resources. The same holds for
     * WINNINGS_TOO_HIGH_ERROR, errorWinningsTooHigh and winningsTooHigh.
     */
    public static final int STAKE_TOO_LOW_ERROR = R.string.stake_too_low_error;
    public static final int SYSTEM_SELECTIONS_ERROR = R.string.system_selections_error;
    public static final int SYSTEM_TAB_LABEL = R.string.system_tab_label;
    public static final int TAX_ON_STAKE_BANNER = R.string.tax_on_stake_banner;
    public static final int TAX_ON_WINNINGS_BANNER = R.string.tax_on_winnings_banner;
    public static final int WINNINGS_TOO_HIGH_ERROR = R.string.winnings_too_high_error;
    /**
     * From here on, fields are mostly camel case, and a field name does not always match its
     * resource name, so look the resource up through the right-hand side.
     */
    public static final int addMyLimits = R.string.add_my_limits;
    /**
     * allSelectionsClosed and errorAllSelectionsClosed are separate resources, as are
     * allSelectionsSuspended, errorAllSelectionsSuspended and mycombi_all_selections_suspended.
     */
    public static final int allSelectionsClosed = R.string.all_selections_closed;
    public static final int allSelectionsSuspended = R.string.all_selections_suspended;
    public static final int betButton = R.string.bet_button;
    public static final int boostAmountExceeded = R.string.boost_amount_exceeded;
    public static final int boostLabel = R.string.boost_label;
    public static final int boostMessage = R.string.boost_message;
    public static final int cancel = R.string.cancel;
    /**
     * delete_all keeps the snake-case resource name as the field name, like share_selections and
     * the mycombi_ fields, so search for both styles when looking for a field.
     */
    public static final int delete_all = R.string.delete_all;
    public static final int errorAllSelectionsClosed = R.string.error_all_selections_closed;
    public static final int errorAllSelectionsSuspended = R.string.error_all_selections_suspended;
    public static final int errorNotCombinable = R.string.error_not_combinable;
    public static final int errorOddsTooHigh = R.string.error_odds_too_high;
    public static final int errorWinningsTooHigh = R.string.error_winnings_too_high;
    public static final int freebetOddsTooLow = R.string.freebet_odds_too_low;
    public static final int lessThanTwoValidSelections = R.string.less_than_two_valid_selections;
    public static final int limitsRequiredMessage = R.string.limits_required_message;
    public static final int limitsRequiredTitle = R.string.limits_required_title;
    public static final int multipleBonus = R.string.multiple_bonus;
    public static final int multipleBonusWithProfitInfo = R.string.multiple_bonus_with_profit_info;
    public static final int multiplus = R.string.multiplus;
    public static final int multiplusLabel = R.string.multiplus_label;
    public static final int multiplusTitle = R.string.multiplus_title;
    public static final int multiplusWithNoTaxTitle = R.string.multiplus_with_no_tax_title;
    public static final int myCombiNotEligible = R.string.my_combi_not_eligible;
    /**
     * The mycombi_ fields are separate resources from the general selectionClosed,
     * selectionSuspended and editBetOddsTooLow texts, so changing one leaves the other unchanged.
     */
    public static final int mycombi_all_selections_suspended = R.string.mycombi_all_selections_suspended;
    public static final int mycombi_edit_bet_odds_too_low = R.string.mycombi_edit_bet_odds_too_low;
    public static final int mycombi_error_default = R.string.mycombi_error_default;
    public static final int mycombi_max_selections_allowed = R.string.mycombi_max_selections_allowed;
    public static final int mycombi_selection_closed = R.string.mycombi_selection_closed;
    public static final int mycombi_selection_suspended = R.string.mycombi_selection_suspended;
    public static final int mycombi_super_sub_not_eligible = R.string.mycombi_super_sub_not_eligible;
    public static final int noTax = R.string.no_tax;
    public static final int noTaxLabel = R.string.no_tax_label;
    public static final int noTaxOnStakeBonusTitle = R.string.no_tax_on_stake_bonus_title;
    public static final int noTaxPl = R.string.no_tax_pl;
    public static final int noTaxPlDescription = R.string.no_tax_pl_description;
    public static final int noTaxTitle = R.string.no_tax_title;
    public static final int notCombinable = R.string.not_combinable;
    public static final int oddsTooHigh = R.string.odds_too_high;
    public static final int oddsTooLow = R.string.odds_too_low;
    /**
     * These three fields are named editBet but read the pelme_vo resources, so search the resource
     * files under that prefix.
     */
    public static final int editBetOddsTooLow = R.string.pelme_vo_odds_too_low;
    public static final int editBetTitle = R.string.pelme_vo_title;
    public static final int editBetTitleSingle = R.string.pelme_vo_title_single;
    public static final int placeBet = R.string.place_bet;
    public static final int potentialWinningsTitle = R.string.potential_winnings_title;
    public static final int selectionClosed = R.string.selection_closed;
    public static final int selectionInfoCount = R.string.selection_info_count;
    public static final int selectionSuspended = R.string.selection_suspended;
    public static final int share_selections = R.string.share_selections;
    public static final int single = R.string.single;
    public static final int stakeTitle = R.string.stake_title;
    public static final int stakeTooLow = R.string.stake_too_low;
    public static final int suggestedBetsTitle = R.string.suggested_bets_title;
    public static final int superSubMessage = R.string.super_sub_message;
    public static final int taxOnStake = R.string.tax_on_stake;
    public static final int taxOnStakeInfo = R.string.tax_on_stake_info;
    public static final int taxOnWinnings = R.string.tax_on_winnings;
    public static final int taxOnWinningsInfo = R.string.tax_on_winnings_info;
    public static final int title = R.string.title;
    public static final int winnings = R.string.winnings;
    public static final int winningsTooHigh = R.string.winnings_too_high;

    private BetSlipStrings() {
    }
}
