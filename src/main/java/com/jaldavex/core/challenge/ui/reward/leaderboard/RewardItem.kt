package com.jaldavex.core.challenge.ui.reward.leaderboard

// Items are listed by ascending priority
sealed class RewardItem(val priority: Int) {
    data class Freebet(val amount: String) : RewardItem(2)
    /**
     * Priority 1 against Freebet's 2 puts gifts first.
     */
    data class Gift(val imageUrl: String, val description: String, val explanationImageUrl: String) : RewardItem(1)
}
