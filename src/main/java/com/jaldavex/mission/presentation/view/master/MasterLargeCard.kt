/*
 * Renders a master mission card by copying its view state into a SafebetLargeCardViewState and
 * handing all drawing and callbacks to SafebetLargeCard.
 */
package com.jaldavex.mission.presentation.view.master

import android.graphics.PointF
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import com.jaldavex.mission.presentation.view.safebet.SafebetLargeCard
import com.jaldavex.mission.ui.MasterLargeCardViewState
import com.jaldavex.mission.ui.SafebetLargeCardViewState
import com.jaldavex.sdk.android.AndroidSdk

/**
 * A master mission's large card: the same layers over the same fields as the safebet card (its
 * top content carries the master's progression icons), so it is drawn by that card.
 */
@Composable
fun MasterLargeCard(
    viewState: MasterLargeCardViewState,
    listState: LazyListState = rememberLazyListState(),
    vibratorHelper: AndroidSdk? = null,
    onCardClicked: (missionId: String) -> Unit = {},
    onCtaClicked: (missionId: String, position: PointF) -> Unit = { _, _ -> },
    onRulesClicked: (missionId: String) -> Unit = {},
) {
    // The list state, vibrator and every callback pass through unchanged, so visibility tracking
    // and click handling behave as on the safebet card.
    SafebetLargeCard(
        viewState = with(viewState) {
            // The arguments are positional, so they must stay in the order of
            // SafebetLargeCardViewState's parameters. Only these seventeen values reach the
            // safebet card, and a new state object is built on every recomposition.
            SafebetLargeCardViewState(
                id, concreteMissionIdentifier, status, shouldAnimateToStarted, shouldAnimateToReadyToClaim,
                isOptedOutContentVisible, optedOutContentAlpha, optinTextAnimation, isStartedContentVisible,
                startedContentAlpha, isReadyToClaimContentVisible, readyToClaimContentAlpha, backgroundImageUrl,
                largeCardTopContentViewState, largeCardReadyToClaimViewState, missionCardContentViewState, startedTitle,
            )
        },
        listState = listState,
        vibratorHelper = vibratorHelper,
        onCardClicked = onCardClicked,
        onCtaClicked = onCtaClicked,
        onRulesClicked = onRulesClicked,
    )
}
