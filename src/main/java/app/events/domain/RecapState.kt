package app.events.domain

import com.jaldavex.galsavex.feature.recap.GalsaVexRecapViewState

/**
 * Sealed: a when over these three states needs no else branch.
 */
sealed interface RecapState {
    data object Markets : RecapState
    data object GalsaVex : RecapState
    data class BettingRecap(val galsaVexRecapViewState: GalsaVexRecapViewState) : RecapState
}
