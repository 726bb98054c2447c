package com.jaldavex.feature.winnings.ui.share

import androidx.compose.runtime.Composable
import com.jaldavex.feature.winnings.ui.WinningsItem
import com.jaldavex.feature.winnings.ui.amount.FormattedAmount
import com.jaldavex.feature.winnings.ui.boom.WinningsBoom

/**
 * The shareable image of a boom page: the boom in the share frame, under the header and the
 * progression bar at the page's step. The image is captured, so the amount is not animated.
 */
@Composable
fun WinningsShareBoom(
    pageViewState: WinningsItem.Boom,
    maximumProgression: Int,
    pageProgression: Int,
    formatAmount: (Double) -> FormattedAmount,
) {
    WinningsShareBox(
        progressionBarStepCount = maximumProgression,
        progressionBarCurrentStep = pageProgression,
    ) {
        WinningsBoom(
            viewState = pageViewState,
            formatAmount = formatAmount,
        )
    }
}
