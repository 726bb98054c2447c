package com.jaldavex.feature.winnings.ui.share

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.jaldavex.feature.winnings.ui.WinningsItem
import com.jaldavex.feature.winnings.ui.WinningsLayoutIds
import com.jaldavex.feature.winnings.ui.bet.WinningsBet

/**
 * The shareable image of a bet page: the bet in the share frame, under the header and the
 * progression bar at the page's step. The image is captured, so the bet takes no action.
 */
@Composable
fun WinningsShareBet(
    pageViewState: WinningsItem.Bet,
    maximumProgression: Int,
    pageProgression: Int,
) {
    WinningsShareBox(
        progressionBarStepCount = maximumProgression,
        progressionBarCurrentStep = pageProgression,
    ) {
        WinningsBet(
            viewState = pageViewState,
            onAction = {},
            modifier = Modifier.padding(top = dimensionResource(WinningsLayoutIds.resourceId)),
        )
    }
}
