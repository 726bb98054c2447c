package com.jaldavex.feature.bettutorial.ui.popularstep

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.LayoutCoordinates
import com.jaldavex.feature.bettutorial.ui.TutorialViewState

@Composable
internal fun TutorialGalsaVexSheetContent(
    viewState: PopularStepViewState,
    currentFraction: Float,
    bannerLayoutCoordinates: (LayoutCoordinates) -> Unit,
    galsaVexCardLayoutCoordinates: (LayoutCoordinates) -> Unit,
    keyboardLayoutCoordinates: (LayoutCoordinates) -> Unit,
    recapLayoutCoordinates: (LayoutCoordinates) -> Unit,
    handleActions: (PopularStepAction) -> Unit,
) {
    // These are two separate checks rather than a when. A step that is neither Banner nor
    // GalsaVex renders nothing.
    if (viewState.step is TutorialViewState.Banner) {
        BannerStep(
            viewState = viewState.step as TutorialViewState.Banner,
            currentFraction = currentFraction,
            onLayoutCoordinates = bannerLayoutCoordinates,
            onTryAgainClicked = { handleActions(PopularStepAction.TryAgainClicked) }
        )
    }
    // Only the betting slip step receives handleActions directly. The banner step can only send
    // TryAgainClicked.
    if (viewState.step is TutorialViewState.GalsaVex) {
        GalsaVexStep(
            viewState = viewState.step as TutorialViewState.GalsaVex,
            galsaVexCardLayoutCoordinates = galsaVexCardLayoutCoordinates,
            keyboardLayoutCoordinates = keyboardLayoutCoordinates,
            recapLayoutCoordinates = recapLayoutCoordinates,
            handleAction = handleActions
        )
    }
}
