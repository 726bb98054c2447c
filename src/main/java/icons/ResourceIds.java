/*
 * Drawable ids from R.drawable for general icons (close, add, bet type, book, calendar, cash out,
 * cup, football, wallet, star, tooltip), for the rank icons and for the limits profile icons. Each
 * field only forwards an R.drawable id.
 */
package icons;

/**
 * Drawable ids of icons.
 */
public final class ResourceIds {
    public static final int closeIcon = R.drawable.close_icon;
    public static final int ic_add = R.drawable.ic_add;
    public static final int ic_bet_type = R.drawable.ic_bet_type;
    public static final int ic_book = R.drawable.ic_book;
    public static final int ic_calendar = R.drawable.ic_calendar;
    public static final int ic_cash_out = R.drawable.ic_cash_out;
    public static final int ic_cup = R.drawable.ic_cup;
    public static final int ic_football = R.drawable.ic_football;
    /**
     * The first, second and third rank each have their own drawable.
     */
    public static final int ic_rank_first = R.drawable.ic_rank_first;
    public static final int ic_rank_second = R.drawable.ic_rank_second;
    public static final int ic_rank_third = R.drawable.ic_rank_third;
    public static final int ic_wallet = R.drawable.ic_wallet;
    /**
     * One drawable for each limits profile: amateur, beginner and expert.
     */
    public static final int limitsProfileAmateur = R.drawable.limits_profile_amateur;
    public static final int limitsProfileBeginner = R.drawable.limits_profile_beginner;
    public static final int limitsProfileExpert = R.drawable.limits_profile_expert;
    public static final int star = R.drawable.star;
    public static final int tooltipIcon = R.drawable.tooltip_icon;

    private ResourceIds() {
    }
}
