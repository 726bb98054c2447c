/*
 * Models what a leaderboard can award as a closed set of Parcelable types: three carry only a
 * numeric amount, while Gift carries a label and two image URLs.
 */
package com.jaldavex.core.challenge.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface LeaderboardReward : Parcelable {

    /**
     * Lets callers read amount from any amount-based reward without matching each subtype; Gift is
     * outside this group.
     */
    sealed interface AmountOnlyReward : LeaderboardReward {
        val amount: Double
    }

    @Parcelize
    data class Freebet(override val amount: Double) : AmountOnlyReward

    @Parcelize
    data class Freespin(override val amount: Double) : AmountOnlyReward

    @Parcelize
    data class CasinoVirtualMoney(override val amount: Double) : AmountOnlyReward

    @Parcelize
    data class Gift(
        val label: String,
        val imageUrl: String,
        val explanationImageUrl: String
    ) : LeaderboardReward
}
