/*
 * Date and time string ids: the long and short date patterns, a time format, and the today and
 * tomorrow labels, each copied from R.string.
 */
package strings;

/**
 * String ids of dates and times.
 */
public final class ReferralResourceKeys {
    public static final int DATE_PATTERN_LONG = R.string.date_pattern_long;
    public static final int DATE_PATTERN_SHORT = R.string.date_pattern_short;
    public static final int TIME_FORMAT = R.string.time_format;
    public static final int TODAY = R.string.today;
    public static final int TOMORROW = R.string.tomorrow;

    private ReferralResourceKeys() {
    }
}
