/*
 * Holds what one multiple bet card renders; a null icon shows no leading image, and
 * resultViewState draws only when it is an ImageSource.Resource.
 */
package com.jaldavex.feature.galsavex.ui.multiple

import androidx.compose.ui.graphics.Shape
import app.cardmessage.CardMessageViewState
import com.jaldavex.feature.galsavex.ui.BetSlipOddsViewState
import state.ImageSource

data class BetSlipMultipleCardViewState(
    val id: String,
    val icon: Int?,
    val eventName: String,
    val displayLiveIcon: Boolean,
    val selectionName: String,
    val marketName: String,
    val oddsViewState: BetSlipOddsViewState,
    val cardMessageViewState: CardMessageViewState,
    val shape: Shape,
    val displayDeleteIcon: Boolean,
    val resultViewState: ImageSource,
)
