/*
 * Gives each bet placement error its message as an int resource id, one field per error, so that
 * both Java and Kotlin callers can select a message by field name.
 */
package app.resources.ids;

/**
 * String ids of the bet placement error messages (PlaceBetErrorCode.getErrorMessage).
 */
public final class ErrorStringIds {
    /**
     * Each field only holds the id from the generated R class. The text itself lives in the string
     * resources.
     */
    public static final int errorBetClosed = R.string.error_bet_closed;
    public static final int errorInvalidMarketStatus = R.string.error_invalid_market_status;
    public static final int errorUnavailableMarket = R.string.error_unavailable_market;
    public static final int errorSelectionsNotCombinable = R.string.error_selections_not_combinable;
    public static final int errorSelectionOddsChanged = R.string.error_selection_odds_changed;
    public static final int errorSelectionHandicapChanged = R.string.error_selection_handicap_changed;
    public static final int errorInvalidSystem = R.string.error_invalid_system;
    /**
     * These fields cover the limit errors: maximum stake, daily bets, monthly and weekly losses,
     * maximum winnings, minimum odds and periodic wagering, with low balance among them.
     */
    public static final int errorBeyondMaxStakeLimit = R.string.error_beyond_max_stake_limit;
    public static final int errorUserCannotBet = R.string.error_user_cannot_bet;
    public static final int errorBeyondDailyBetLimit = R.string.error_beyond_daily_bet_limit;
    public static final int errorBalanceTooLow = R.string.error_balance_too_low;
    public static final int errorBeyondMonthlyLossLimit = R.string.error_beyond_monthly_loss_limit;
    public static final int errorBeyondWeeklyLossLimit = R.string.error_beyond_weekly_loss_limit;
    public static final int errorBeyondMaxWinningLimit = R.string.error_beyond_max_winning_limit;
    public static final int errorBelowOddsMinLimit = R.string.error_below_odds_min_limit;
    public static final int errorLegalPeriodicWageringLimitExceeded = R.string.error_legal_periodic_wagering_limit_exceeded;
    public static final int errorWrongStake = R.string.error_wrong_stake;
    public static final int errorNoBetToPlace = R.string.error_no_bet_to_place;
    /**
     * The resource name differs from the field name. Callers refer only to the field name.
     */
    public static final int errorEditBetOddsMinLimit = R.string.error_pelme_vo_odds_min_limit;
    public static final int errorUserLimitsNotSet = R.string.error_user_limits_not_set;
    public static final int errorUnmanaged = R.string.error_unmanaged;
}
