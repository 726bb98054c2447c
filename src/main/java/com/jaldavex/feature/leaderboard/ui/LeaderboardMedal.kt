package com.jaldavex.feature.leaderboard.ui

import androidx.annotation.RawRes

/**
 * The medals of the first three ranks, each with its looping animation.
 */
enum class LeaderboardMedal(@RawRes val animatedIcon: Int) {
    GOLD(R.raw.leaderboard_medal_gold),
    SILVER(R.raw.leaderboard_medal_silver),
    BRONZE(R.raw.leaderboard_medal_bronze),
}
