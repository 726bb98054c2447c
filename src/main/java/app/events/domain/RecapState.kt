/*
 * Lists the recap screen states: markets, bet slip, or a betting recap holding its view state.
 */
package app.events.domain

import com.jaldavex.galsavex.feature.recap.BetSlipRecapViewState

sealed interface RecapState {
    data object Markets : RecapState
    data object BetSlip : RecapState
    data class BettingRecap(val betSlipRecapViewState: BetSlipRecapViewState) : RecapState
}
