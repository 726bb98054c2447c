/*
 * Names the place-bet flow's navigation targets; GoBack carries no data, while the others carry
 * ids and a live flag.
 */
package com.jaldavex.feature.zenvaza.ui.bet

sealed interface PlaceBetNavigation {
    object GoBack : PlaceBetNavigation
    data class GoToScorerDetails(val isLive: Boolean) : PlaceBetNavigation
    data class GoToPeriodSelection(
        val betId: String,
        val selectionId: Long,
        val matchId: Long,
        val isLive: Boolean
    ) : PlaceBetNavigation
}
