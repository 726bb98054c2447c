package strings;

/**
 * String ids of the match page header: goal suffixes and the aggregate score format.
 */
public final class MatchStrings {
    public static final int ownGoal = R.string.match_own_goal;
    public static final int penaltyGoal = R.string.match_penalty_goal;
    public static final int scoreFormat = R.string.scoreboard_score_format;

    private MatchStrings() {
    }
}
