package com.jaldavex.feature.leaderboard.ui;

/**
 * Texts of the leaderboard header: the timer's end tags and the participant count label.
 */
public final class LeaderboardStrings {
    public static final int expired = R.string.leaderboard_expired;
    public static final int finished = R.string.finished;
    public static final int participants = R.string.leaderboard_participants;

    private LeaderboardStrings() {
    }
}
