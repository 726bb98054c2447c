/*
 * Sealed set of scorer details screen actions: close, back, or go to period selection carrying
 * bet, selection, match, live flag and optional period.
 */
package com.jaldavex.feature.zenvaza.ui.scorerdetails

sealed interface ScorerDetailsAction {
    object CloseAction: ScorerDetailsAction
    object BackAction: ScorerDetailsAction
    data class GoToPeriodSelection(
        val betId: String,
        val selectionId: Long,
        val matchId: Long,
        val isLive: Boolean,
        val periodId: String?,
    ): ScorerDetailsAction
}
