/*
 * Immutable state of one single-bet card; every field has a default, so the no-argument
 * constructor builds an empty card with no icon, no winnings and its message position NONE.
 */
package com.jaldavex.feature.galsavex.ui.single

import app.cardmessage.CardMessagePosition
import app.cardmessage.CardMessageViewState
import app.outcome.StakeFieldViewState
import com.jaldavex.tactics.odds.BettingTagViewState

/**
 * With position NONE the card itself draws no message; the list draws one under it when the
 * message is visible.
 */
data class BetSlipSingleCardViewState(
    val id: String = "",
    val icon: Int? = null,
    val eventName: String = "",
    val selectionName: String = "",
    val marketName: String = "",
    val bettingTagViewState: BettingTagViewState = BettingTagViewState(),
    val stakeState: StakeFieldViewState = StakeFieldViewState(),
    val winnings: String? = null,
    val cardMessageViewState: CardMessageViewState = CardMessageViewState(),
    val cardMessagePosition: CardMessagePosition = CardMessagePosition.NONE,

    val displayLiveIcon: Boolean = false,
    val displayMissionIcon: Boolean = false,
    val displaySuggestedBets: Boolean = false,
    val suggestedBetsViewState: List<BetSlipSuggestedBetViewState> = emptyList()
)
