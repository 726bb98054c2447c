package com.jaldavex.mission;

/**
 * Plural string ids of the missions (claims, leaderboard ranks, remaining days).
 */
public final class MissionStringRes {
    public static final int FIRST = R.plurals.first;
    public static final int REMAINING_RANKS = R.plurals.remaining_ranks;
    public static final int bonusMoneyClaim = R.plurals.bonus_money_claim;
    public static final int days = R.plurals.days;
    public static final int freebetClaim = R.plurals.freebet_claim;

    private MissionStringRes() {
    }
}
