/*
 * Maps the scoreboard's label names to Android string resource ids from the package's R class.
 * Many period labels come as a pair: a long form and a Short form for tighter layouts. The class
 * holds only static int fields. It is final and has a private constructor, so it can be neither
 * extended nor instantiated.
 */
package period.type;

/**
 * String ids of the scoreboard's period and timer labels (long and short forms), its tabs and
 * the score format.
 */
public final class TextResourceIds {
    /**
     * The score format resource, the only constant in upper-case naming. The other fields follow
     * the resource name in camel case.
     */
    public static final int SCORE_FORMAT = R.string.scoreboard_score_format;
    /**
     * End-of-extra-time labels: a general one, then numbered ones for the first and second extra
     * periods. Each has a Short variant.
     */
    public static final int endOfExtraTime = R.string.scoreboard_end_of_extra_time;
    public static final int endOfExtraTime1 = R.string.scoreboard_end_of_extra_time_1;
    public static final int endOfExtraTime1Short = R.string.scoreboard_end_of_extra_time_1_short;
    public static final int endOfExtraTime2 = R.string.scoreboard_end_of_extra_time_2;
    public static final int endOfExtraTime2Short = R.string.scoreboard_end_of_extra_time_2_short;
    public static final int endOfExtraTimeShort = R.string.scoreboard_end_of_extra_time_short;
    /**
     * Hockey period labels carry a Hockey suffix, which keeps them apart from the quarter and half
     * labels.
     */
    public static final int endOfFirstPeriodHockey = R.string.scoreboard_end_of_first_period_hockey;
    public static final int endOfFirstPeriodHockeyShort = R.string.scoreboard_end_of_first_period_hockey_short;
    /**
     * End-of-quarter labels run from first to fourth, each with a Short variant.
     */
    public static final int endOfFirstQuarter = R.string.scoreboard_end_of_first_quarter;
    public static final int endOfFirstQuarterShort = R.string.scoreboard_end_of_first_quarter_short;
    public static final int endOfFourthQuarter = R.string.scoreboard_end_of_fourth_quarter;
    public static final int endOfFourthQuarterShort = R.string.scoreboard_end_of_fourth_quarter_short;
    /**
     * Ending regular time has its own label, separate from the extra time endings above.
     */
    public static final int endOfRegularTime = R.string.scoreboard_end_of_regular_time;
    public static final int endOfRegularTimeShort = R.string.scoreboard_end_of_regular_time_short;
    public static final int endOfSecondPeriodHockey = R.string.scoreboard_end_of_second_period_hockey;
    public static final int endOfSecondPeriodHockeyShort = R.string.scoreboard_end_of_second_period_hockey_short;
    public static final int endOfSecondQuarter = R.string.scoreboard_end_of_second_quarter;
    public static final int endOfSecondQuarterShort = R.string.scoreboard_end_of_second_quarter_short;
    public static final int endOfThirdQuarter = R.string.scoreboard_end_of_third_quarter;
    public static final int endOfThirdQuarterShort = R.string.scoreboard_end_of_third_quarter_short;
    /**
     * ended has no Short variant, like the other status labels started and suspended.
     */
    public static final int ended = R.string.scoreboard_ended;
    /**
     * The numbered extra time labels run from 1 to 5, each with a Short variant. The unnumbered
     * extraTime stands for extra time in general.
     */
    public static final int extraTime = R.string.scoreboard_extra_time;
    public static final int extraTime1 = R.string.scoreboard_extra_time_1;
    public static final int extraTime1Short = R.string.scoreboard_extra_time_1_short;
    public static final int extraTime2 = R.string.scoreboard_extra_time_2;
    public static final int extraTime2Short = R.string.scoreboard_extra_time_2_short;
    public static final int extraTime3 = R.string.scoreboard_extra_time_3;
    public static final int extraTime3Short = R.string.scoreboard_extra_time_3_short;
    public static final int extraTime4 = R.string.scoreboard_extra_time_4;
    public static final int extraTime4Short = R.string.scoreboard_extra_time_4_short;
    public static final int extraTime5 = R.string.scoreboard_extra_time_5;
    public static final int extraTime5Short = R.string.scoreboard_extra_time_5_short;
    /**
     * Labels for the halves of extra time and the break between them, each with a Short variant.
     */
    public static final int extraTimeFirstHalf = R.string.scoreboard_extra_time_first_half;
    public static final int extraTimeFirstHalfShort = R.string.scoreboard_extra_time_first_half_short;
    public static final int extraTimeHalfTime = R.string.scoreboard_extra_time_half_time;
    public static final int extraTimeHalfTimeShort = R.string.scoreboard_extra_time_half_time_short;
    /**
     * Hockey's extra time has its own pair of labels, separate from the general extraTime pair.
     */
    public static final int extraTimeHockey = R.string.scoreboard_extra_time_hockey;
    public static final int extraTimeHockeyShort = R.string.scoreboard_extra_time_hockey_short;
    public static final int extraTimeSecondHalf = R.string.scoreboard_extra_time_second_half;
    public static final int extraTimeSecondHalfShort = R.string.scoreboard_extra_time_second_half_short;
    public static final int extraTimeShort = R.string.scoreboard_extra_time_short;
    /**
     * Set labels run from first to fifth, declared in alphabetical order. Each has a Short
     * variant.
     */
    public static final int fifthSet = R.string.scoreboard_fifth_set;
    public static final int fifthSetShort = R.string.scoreboard_fifth_set_short;
    /**
     * Half labels of regular time: firstHalf here and secondHalf further down, each with a Short
     * variant.
     */
    public static final int firstHalf = R.string.scoreboard_first_half;
    public static final int firstHalfShort = R.string.scoreboard_first_half_short;
    /**
     * The leg labels, firstLeg and secondLeg, have no Short variant.
     */
    public static final int firstLeg = R.string.scoreboard_first_leg;
    public static final int firstPeriodHockey = R.string.scoreboard_first_period_hockey;
    public static final int firstPeriodHockeyShort = R.string.scoreboard_first_period_hockey_short;
    public static final int firstQuarter = R.string.scoreboard_first_quarter;
    public static final int firstQuarterShort = R.string.scoreboard_first_quarter_short;
    public static final int firstSet = R.string.scoreboard_first_set;
    public static final int firstSetShort = R.string.scoreboard_first_set_short;
    public static final int fourthQuarter = R.string.scoreboard_fourth_quarter;
    public static final int fourthQuarterShort = R.string.scoreboard_fourth_quarter_short;
    public static final int fourthSet = R.string.scoreboard_fourth_set;
    public static final int fourthSetShort = R.string.scoreboard_fourth_set_short;
    /**
     * The half-time break of regular time, a pair like the extra time one above.
     */
    public static final int halfTime = R.string.scoreboard_half_time;
    public static final int halfTimeShort = R.string.scoreboard_half_time_short;
    /**
     * lineups, liveScore and liveTv have no Short variant, like players, standings and statistics
     * below.
     */
    public static final int lineups = R.string.scoreboard_lineups;
    public static final int liveScore = R.string.scoreboard_live_score;
    public static final int liveTv = R.string.scoreboard_live_tv;
    /**
     * The only label named with a Label suffix; it has a single form.
     */
    public static final int matchClosedLabel = R.string.scoreboard_match_closed_label;
    /**
     * The penalty shootout label, with a Short variant.
     */
    public static final int penaltyShootout = R.string.scoreboard_penalty_shootout;
    public static final int penaltyShootoutShort = R.string.scoreboard_penalty_shootout_short;
    public static final int players = R.string.scoreboard_players;
    public static final int secondHalf = R.string.scoreboard_second_half;
    public static final int secondHalfShort = R.string.scoreboard_second_half_short;
    public static final int secondLeg = R.string.scoreboard_second_leg;
    public static final int secondPeriodHockey = R.string.scoreboard_second_period_hockey;
    public static final int secondPeriodHockeyShort = R.string.scoreboard_second_period_hockey_short;
    public static final int secondQuarter = R.string.scoreboard_second_quarter;
    public static final int secondQuarterShort = R.string.scoreboard_second_quarter_short;
    public static final int secondSet = R.string.scoreboard_second_set;
    public static final int secondSetShort = R.string.scoreboard_second_set_short;
    public static final int standings = R.string.scoreboard_standings;
    /**
     * Status labels started and suspended each have a single form.
     */
    public static final int started = R.string.scoreboard_started;
    public static final int statistics = R.string.scoreboard_statistics;
    public static final int suspended = R.string.scoreboard_suspended;
    /**
     * Third-period hockey labels follow the same Hockey suffix pattern as the first and second.
     */
    public static final int thirdPeriodHockey = R.string.scoreboard_third_period_hockey;
    public static final int thirdPeriodHockeyShort = R.string.scoreboard_third_period_hockey_short;
    public static final int thirdQuarter = R.string.scoreboard_third_quarter;
    public static final int thirdQuarterShort = R.string.scoreboard_third_quarter_short;
    public static final int thirdSet = R.string.scoreboard_third_set;
    public static final int thirdSetShort = R.string.scoreboard_third_set_short;

    /**
     * The private constructor keeps the class from being instantiated; callers use only its static
     * fields.
     */
    private TextResourceIds() {
    }
}
