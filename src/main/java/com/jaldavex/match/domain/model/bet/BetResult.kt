/*
 * Models a bet's outcome as a closed set of parcelable cases, each carrying odds, stake and an
 * amount.
 */
package com.jaldavex.match.domain.model.bet

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed class BetResult : Parcelable {
    abstract val odds: Double
    abstract val stake: Double

    @Parcelize
    data class Won(
        override val odds: Double, override val stake: Double,
        val winnings: Double
    ) : BetResult()

    @Parcelize
    data class Voided(
        override val odds: Double, override val stake: Double,
        val winnings: Double
    ) : BetResult()

    @Parcelize
    data class Canceled(
        override val odds: Double, override val stake: Double,
        val winnings: Double
    ) : BetResult()

    /**
     * Lost is the only case whose winnings may be null.
     */
    @Parcelize
    data class Lost(
        override val odds: Double, override val stake: Double,
        val winnings: Double?
    ) : BetResult()

    @Parcelize
    data class Cashout(
        override val odds: Double, override val stake: Double,
        val winnings: Double
    ) : BetResult()

    /**
     * NotSet calls its amount potentialWinnings rather than winnings.
     */
    @Parcelize
    data class NotSet(
        override val odds: Double, override val stake: Double,
        val potentialWinnings: Double
    ) : BetResult()
}
