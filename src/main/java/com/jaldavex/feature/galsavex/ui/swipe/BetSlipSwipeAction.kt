package com.jaldavex.feature.galsavex.ui.swipe

/**
 * What a swipe on a slip card reports.
 */
sealed interface BetSlipSwipeAction {
    /**
     * The card was swiped out and its exit animation has ended.
     */
    data object BetSlipSwipeDismiss : BetSlipSwipeAction
}
