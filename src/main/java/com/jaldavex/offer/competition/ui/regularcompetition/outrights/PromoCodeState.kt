package com.jaldavex.offer.competition.ui.regularcompetition.outrights

/**
 * The one-off effects the outright screen's view model sends to its fragment.
 */
sealed interface PromoCodeState {
    /** The list starts loading again. */
    data object ShowLoadingEffect : PromoCodeState

    /** The cashout logo was tapped: its explanation opens. */
    data object DismissEffect : PromoCodeState

    /** The multiplus logo was tapped: its explanation opens. */
    data object PlayingState : PromoCodeState

    /** A market's tooltip arrived: it opens as a dialog. */
    data class ShowDialogEffect(val title: String, val description: String) : PromoCodeState

    /** Leaves the screen the way the navigator decides. */
    data object NavigateEffect : PromoCodeState
}
