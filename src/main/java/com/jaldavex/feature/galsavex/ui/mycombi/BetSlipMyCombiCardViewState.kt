/*
 * Immutable display state for one MyCombi card: the event header, odds, card message, the combo's
 * selections and the card's shape, with flags for the live and delete icons.
 */
package com.jaldavex.feature.galsavex.ui.mycombi

import androidx.compose.ui.graphics.Shape
import app.cardmessage.CardMessageViewState
import com.jaldavex.feature.galsavex.ui.BetSlipOddsViewState
import state.ImageSource

data class BetSlipMyCombiCardViewState(
    val eventId: String,
    val icon: Int?,
    val eventName: String,
    val displayLiveIcon: Boolean,
    val oddsViewState: BetSlipOddsViewState,
    val cardMessageViewState: CardMessageViewState,
    val comboSelections: List<BetSlipMyComboSelectionViewState>,
    val shape: Shape,
    val displayDeleteIcon: Boolean,
    val resultViewState: ImageSource,
)
