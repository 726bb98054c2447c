/*
 * Holds the R.string ids of the limits texts as constants copied from R. Upper-case and other
 * field names point to snake_case resources of the same words.
 */
package strings;

/**
 * String ids of the limits screens.
 */
public final class Strings {
    /**
     * The DAILY_MAX_ and MONTHLY_MAX_ fields point to resources other than the daily_ and monthly_
     * fields in StringResources.
     */
    public static final int DAILY_MAX_BET_SPORT = R.string.daily_max_bet_sport;
    public static final int DAILY_MAX_BET_SPORT_INFO = R.string.daily_max_bet_sport_info;
    public static final int DAILY_MAX_TIME = R.string.daily_max_time;
    public static final int DAILY_MAX_TIME_INFO = R.string.daily_max_time_info;
    /**
     * This is the same error_message id that StringIds.error_message holds.
     */
    public static final int ERROR_MESSAGE = R.string.error_message;
    public static final int HOURS_UNIT = R.string.hours_unit;
    public static final int MODAL_BUTTON = R.string.modal_button;
    public static final int MONTHLY_MAX_BET_SPORT = R.string.monthly_max_bet_sport;
    public static final int MONTHLY_MAX_BET_SPORT_INFO = R.string.monthly_max_bet_sport_info;
    public static final int MONTHLY_MAX_TIME = R.string.monthly_max_time;
    public static final int MONTHLY_MAX_TIME_INFO = R.string.monthly_max_time_info;
    public static final int expiredLabel = R.string.expired_label;
    public static final int limits_title = R.string.limits_title;
    public static final int proofAddressTitle = R.string.proof_address_title;

    private Strings() {
    }
}
