/*
 * Exposes the challenge result texts as int constants from R.string, mixing camelCase and
 * snake_case field names.
 */
package resources;

/**
 * String ids of the challenge results and errors.
 */
public final class Strings {
    /**
     * This is R.string.error_message, the same id as StringIds.errorMessage, so the two fields are
     * interchangeable and share one text.
     */
    public static final int errorMessage = R.string.error_message;
    public static final int icjeTitle = R.string.icje_title;
    public static final int result_lost_subtitle = R.string.result_lost_subtitle;
    public static final int result_lost_title = R.string.result_lost_title;
    /**
     * The result texts split by outcome: won has a title, a subtitle and a freebet subtitle, and
     * lost has a title and a subtitle. A zero score has one title per sport, football or rugby,
     * and a single shared subtitle.
     */
    public static final int result_score_format = R.string.result_score_format;
    public static final int result_won_freebet_subtitle = R.string.result_won_freebet_subtitle;
    public static final int result_won_subtitle = R.string.result_won_subtitle;
    public static final int result_won_title = R.string.result_won_title;
    public static final int result_zero_score_football_title = R.string.result_zero_score_football_title;
    public static final int result_zero_score_rugby_title = R.string.result_zero_score_rugby_title;
    public static final int result_zero_score_subtitle = R.string.result_zero_score_subtitle;
    public static final int won = R.string.won;

    private Strings() {
    }
}
