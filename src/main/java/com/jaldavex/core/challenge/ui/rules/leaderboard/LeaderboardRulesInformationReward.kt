/*
 * Holds a leaderboard rank range together with the list of rewards given for it.
 */
package com.jaldavex.core.challenge.ui.rules.leaderboard

import com.jaldavex.core.challenge.domain.model.LeaderboardReward

data class LeaderboardRulesInformationReward(
    val range: LeaderboardRange,
    val rewards: List<LeaderboardReward>,
)
