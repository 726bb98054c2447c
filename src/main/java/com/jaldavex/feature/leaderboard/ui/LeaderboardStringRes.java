/*
 * Holds two static integer constants, a title and a subtitle, for callers.
 */
package com.jaldavex.feature.leaderboard.ui;

public abstract class LeaderboardStringRes {
    public static final int subtitleRes = 2131886099;
    public static final int titleRes = 2131886097;
}
