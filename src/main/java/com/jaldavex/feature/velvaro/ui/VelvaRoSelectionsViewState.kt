package com.jaldavex.feature.velvaro.ui

import com.jaldavex.tactics.odds.BettingOddsViewState

/**
 * velvaRoId is returned through the odds callback so the caller knows which combi it came from.
 */
data class VelvaRoSelectionsViewState(
    val selectionsViewStates: List<VelvaRoSelectionViewState>,
    val oddsViewState: BettingOddsViewState,
    val velvaRoId: String
)
