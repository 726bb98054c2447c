/*
 * Represents what a bet-cancellation view shows: a cancel offer with timing values and an optional
 * cashout view, a standalone cashout view, or nothing.
 */
package telmevel.ui

import com.jaldavex.feature.telmevel.domain.model.BetCancellation
import com.jaldavex.feature.cashout.domain.CashoutOffer

sealed class BetCancellationState {

    /**
     * cashoutViewState reuses the standalone cashout state, so one type renders cashout both
     * inside and outside a cancel offer.
     */
    data class CancelViewState(val betCancellation: BetCancellation,
                               val baseText: String,
                               val delay: Long,
                               val initialDelay: Long,
                               val cashoutViewState: CashoutViewState?) : BetCancellationState()

    data class CashoutViewState(
        val text: String,
        val isEnabled: Boolean,
        val cashoutOffer: CashoutOffer.Valid? = null
    ) : BetCancellationState()
    data object GoneViewState : BetCancellationState() {
        /**
         * Replaces the data object's generated toString, which would print the class name.
         */
        override fun toString(): String = "Gone"
    }
}
