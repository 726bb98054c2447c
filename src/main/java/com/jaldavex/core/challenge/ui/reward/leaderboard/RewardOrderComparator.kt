/*
 * Orders reward items by ascending priority, which places gifts before freebets.
 */
package com.jaldavex.core.challenge.ui.reward.leaderboard

class RewardOrderComparator : Comparator<RewardItem> {
    override fun compare(
        o1: RewardItem,
        o2: RewardItem
    ): Int = compareBy<RewardItem> { item -> item.priority }.compare(o1, o2)
}
