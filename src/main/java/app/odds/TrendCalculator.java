/*
 * Compares a current odds value with the previous one to pick a trend.
 */
package app.odds;

import com.jaldavex.tactics.odds.OddsTrend;

public final class TrendCalculator {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * A rise or fall takes priority over isDisabled, so 2.0 after 1.5 gives TREND_UP; an equal or
     * null previous value gives SUSPENDED or DEFAULT.
     */
    public final OddsTrend trendFor(double value, Double previous, boolean isDisabled) {
        return previous != null && value > previous.doubleValue() ? OddsTrend.TREND_UP
                : previous != null && value < previous.doubleValue() ? OddsTrend.TREND_DOWN : isDisabled ? OddsTrend.SUSPENDED : OddsTrend.DEFAULT;
    }
}
