/*
 * Picks the bottom sheet content of the popular-bet tutorial from the current step: the banner for
 * a BannerStep, the bet slip for a SlipStep. Each child reports the layout coordinates of its
 * parts through the matching callbacks, and user actions flow back through handleActions.
 */
package com.jaldavex.feature.bettutorial.ui.popularstep

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.LayoutCoordinates
import com.jaldavex.feature.bettutorial.ui.TutorialStep

@Composable
internal fun TutorialBetSlipSheetContent(
    viewState: PopularStepViewState,
    currentFraction: Float,
    bannerLayoutCoordinates: (LayoutCoordinates) -> Unit,
    betSlipCardLayoutCoordinates: (LayoutCoordinates) -> Unit,
    keyboardLayoutCoordinates: (LayoutCoordinates) -> Unit,
    recapLayoutCoordinates: (LayoutCoordinates) -> Unit,
    handleActions: (PopularStepAction) -> Unit,
) {
    // These are two separate checks rather than a when. A step that is neither Banner nor
    // BetSlip renders nothing.
    if (viewState.stepViewState is TutorialStep.BannerStep) {
        // A banner click is turned into BannerClicked here rather than passing handleActions down.
        Banner(
            viewState = viewState.stepViewState as TutorialStep.BannerStep,
            currentFraction = currentFraction,
            layoutCoordinates = bannerLayoutCoordinates,
            onClicked = { handleActions(PopularStepAction.BannerClicked) }
        )
    }
    if (viewState.stepViewState is TutorialStep.SlipStep) {
        // The slip gets handleActions whole, so it chooses which actions to send.
        BetSlip(
            viewState = viewState.stepViewState as TutorialStep.SlipStep,
            cardLayoutCoordinates = betSlipCardLayoutCoordinates,
            keyboardLayoutCoordinates = keyboardLayoutCoordinates,
            recapLayoutCoordinates = recapLayoutCoordinates,
            handleActions = handleActions
        )
    }
}
