/*
 * Holds what one suggested bet row shows: its id, selection and market names and boosted odds
 * button.
 */
package com.jaldavex.feature.galsavex.ui.single

import com.jaldavex.tactics.odds.BoostedOddsButtonViewState

data class BetSlipSuggestedBetViewState(
    val id: String,
    val selectionName: String,
    val marketName: String,
    val oddsViewState: BoostedOddsButtonViewState
)
