package com.jaldavex.feature.galsavex.ui.mycombi

import androidx.compose.ui.graphics.Shape
import app.cardmessage.CardMessageViewState
import com.jaldavex.feature.galsavex.ui.GalsaVexOddsViewState
import state.ImageSource

/**
 * Built by MyCombiCardViewStateMapper; resultViewState is ImageSource.Empty unless the combo is
 * being edited and its event is not live.
 */
data class GalsaVexMyCombiCardViewState(
    val eventId: String,
    val icon: Int?,
    val eventName: String,
    val displayLiveIcon: Boolean,
    val oddsViewState: GalsaVexOddsViewState,
    val cardMessageViewState: CardMessageViewState,
    val comboSelections: List<GalsaVexMyComboSelectionViewState>,
    val shape: Shape,
    val displayDeleteIcon: Boolean,
    val resultViewState: ImageSource,
)
