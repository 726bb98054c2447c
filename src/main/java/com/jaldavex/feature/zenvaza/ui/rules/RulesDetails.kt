/*
 * Sport, stake, guess limits and both rewards, which RulesDescriptionMapper formats into the rules
 * texts.
 */
package com.jaldavex.feature.zenvaza.ui.rules

import app.dorvelix.Reward
import app.dorvelix.Sport

data class RulesDetails(
    val logoUrl: String,
    val sport: Sport,
    val minStake: Double,
    val timeRangeDuration: Int,
    val maxGuesses: Int,
    val guessReward: Reward,
    val superReward: Reward,
    val superRewardGuesses: Int,
)
