/*
 * Renders a leaderboard mission card as up to three stacked layers over a cropped background
 * image, with an opt-in overlay on top. Each layer's alpha and offset live in local Compose state
 * seeded from the view state. While the card is on screen, the two transition composables push new
 * values into that state through setter lambdas. When the card is off screen and a ready-to-claim
 * transition is pending, the state is set straight to the view state's values instead.
 */
package com.jaldavex.mission.presentation.view.leaderboard

import android.graphics.PointF
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import com.jaldavex.compose.extensions.isItemVisible
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.mission.R
import com.jaldavex.mission.presentation.view.LargeCardOptedOutToStartedAnimation
import com.jaldavex.mission.presentation.view.LargeCardReadyToClaim
import com.jaldavex.mission.presentation.view.LargeCardStartedToReadyToClaimAnimation
import com.jaldavex.mission.presentation.view.LargeCardTopContent
import com.jaldavex.mission.ui.LeaderboardLargeCardViewState
import com.jaldavex.mission.ui.widget.LargeCardBottomContent
import com.jaldavex.mission.ui.widget.MissionCardContentSpecs
import com.jaldavex.mission.ui.widget.MissionCardOptinContent
import com.jaldavex.mission.ui.widget.MissionPanelType
import com.jaldavex.sdk.android.AndroidSdk
import designsystem.CornerRadius
import designsystem.cardBackground

/**
 * A leaderboard mission's large card, layered as the safebet card: opted out, started (its bottom
 * panel of [LeaderboardLargeCardViewState.startedBottomType]: the ranking, or processing) and
 * ready to claim, cross-faded by the view state's alphas.
 */
@Composable
fun LeaderboardLargeCard(
    viewState: LeaderboardLargeCardViewState,
    listState: LazyListState = rememberLazyListState(),
    vibratorHelper: AndroidSdk? = null,
    onCardClicked: (missionId: String) -> Unit = {},
    onCtaClicked: (missionId: String, position: PointF) -> Unit = { _, _ -> },
    onRulesClicked: (missionId: String) -> Unit = {},
    onOptedOutToStartedAnimationFinished: (missionId: String) -> Unit = {},
) {
    // derivedStateOf makes this read of the list layout recompose the card only when visibility
    // changes, not on every scroll frame.
    val isCardVisible by remember { derivedStateOf { listState.layoutInfo.isItemVisible(viewState.id) } }

    // Each alpha is keyed by its view state value, so a new value from the view state reseeds the
    // local copy and overrides whatever an animation last wrote.
    var optedOutContentAlpha by remember(viewState.optedOutContentAlpha) { mutableFloatStateOf(viewState.optedOutContentAlpha) }
    var startedContentAlpha by remember(viewState.startedContentAlpha) { mutableFloatStateOf(viewState.startedContentAlpha) }
    var readyToClaimContentAlpha by remember(viewState.readyToClaimContentAlpha) { mutableFloatStateOf(viewState.readyToClaimContentAlpha) }
    // Offsets are fractions of the moved element's height and reset to 0 whenever the matching
    // alpha in the view state changes.
    var startedContentTranslationY by remember(viewState.startedContentAlpha) { mutableFloatStateOf(0f) }
    var readyToClaimContentTranslationY by remember(viewState.readyToClaimContentAlpha) { mutableFloatStateOf(0f) }
    // These two flags have no key, so they survive view state updates and are cleared only by the
    // off-screen branch below.
    var confettiAnimationPlay by remember { mutableStateOf(false) }
    var animationPlay by remember { mutableStateOf(false) }

    if (isCardVisible) {
        // When the opt-in transition also runs, the ready-to-claim transition gets an 800 ms
        // delay; otherwise it starts without delay.
        val readyToClaimAnimationDelay = if (viewState.shouldAnimateToStarted) {
            LargeCardOptedOutToStartedAnimation(
                optedOutContentAlphaProvider = { optedOutContentAlpha = it },
                startedContentAlphaProvider = { startedContentAlpha = it },
            )
            800L
        } else {
            0L
        }
        if (viewState.shouldAnimateToReadyToClaim) {
            // The setters are positional: started offset, started alpha, ready offset, ready
            // alpha, confetti flag, then animation flag. Their order must match the callee's
            // parameters.
            LargeCardStartedToReadyToClaimAnimation(
                readyToClaimAnimationDelay,
                { startedContentTranslationY = it },
                { startedContentAlpha = it },
                { readyToClaimContentTranslationY = it },
                { readyToClaimContentAlpha = it },
                { confettiAnimationPlay = it },
                { animationPlay = it },
            )
        }
    } else if (viewState.shouldAnimateToReadyToClaim) {
        // Off screen, a pending ready-to-claim transition is skipped: offsets go to 0, alphas take
        // the view state's values and both animations stop. A pending opt-in transition resets
        // nothing here.
        startedContentTranslationY = 0f
        startedContentAlpha = viewState.startedContentAlpha
        readyToClaimContentTranslationY = 0f
        readyToClaimContentAlpha = viewState.readyToClaimContentAlpha
        confettiAnimationPlay = false
        animationPlay = false
    }

    // Height is width divided by 0.8543689, so a 360 dp wide card is about 421 dp tall; the clip
    // also keeps the click ripple inside the rounded corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(0.8543689f)
            .clip(RoundedCornerShape(CornerRadius.Large.size))
            .clickable { onCardClicked(viewState.id) }
            .background(MaterialTheme.colors.cardBackground),
    ) {
        // Drawn first, so every content layer below sits on top of it; it is decorative, hence no
        // content description.
        AsyncImage(
            model = viewState.backgroundImageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // All layers fill the box and stack in declaration order, so a later layer covers an
        // earlier one where both are opaque.
        if (viewState.isOptedOutContentVisible) {
            Column(
                modifier = Modifier.fillMaxSize().graphicsLayer { alpha = optedOutContentAlpha }
                    .withTestTag("LeaderboardLargeCardOptedOut"),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                LargeCardTopContent(viewState.largeCardTopContentViewState, title = viewState.largeCardTopContentViewState.title)
                LargeCardBottomContent(
                    viewState.missionCardContentViewState,
                    MissionCardContentSpecs(MissionPanelType.LEGEND_REWARD),
                    onCtaClicked = { onCtaClicked(viewState.id, it) },
                    onRulesClicked = { onRulesClicked(viewState.id) },
                )
            }
        }
        if (viewState.isStartedContentVisible) {
            Column(
                modifier = Modifier.fillMaxSize().graphicsLayer { alpha = startedContentAlpha }
                    .withTestTag("LeaderboardLargeCardStarted"),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The top part moves up and the bottom part moves down by the same fraction of
                // their own heights: at 0.5, each shifts by half its height.
                LargeCardTopContent(
                    viewState.largeCardTopContentViewState,
                    Modifier.graphicsLayer { translationY = -startedContentTranslationY * size.height },
                    viewState.startedTitle,
                )
                LargeCardBottomContent(
                    viewState.missionCardContentViewState,
                    MissionCardContentSpecs(viewState.startedBottomType),
                    Modifier.graphicsLayer { translationY = startedContentTranslationY * size.height },
                    onCtaClicked = { onCtaClicked(viewState.id, it) },
                    onRulesClicked = { onRulesClicked(viewState.id) },
                )
            }
        }
        if (viewState.isReadyToClaimContentVisible) {
            // Unlike the other layers, this one is passed the raw onCtaClicked, and its offset is
            // passed as a lambda so the callee reads the current value.
            LargeCardReadyToClaim(
                viewState.largeCardTopContentViewState,
                viewState.largeCardReadyToClaimViewState,
                confettiAnimationPlay,
                animationPlay,
                onCtaClicked,
                { readyToClaimContentTranslationY },
                R.raw.mission_ready_to_claim,
                R.raw.mission_confetti,
                modifier = Modifier.graphicsLayer { alpha = readyToClaimContentAlpha },
            )
        }
        // The opt-in overlay is shown only while the card is visible, and it reports the card id
        // when its animation ends.
        if (viewState.shouldAnimateToStarted && isCardVisible) {
            MissionCardOptinContent(
                optinTextAnimationResource = viewState.optinTextAnimation,
                optinImageAnimationResource = R.raw.mission_confetti,
                vibratorHelper = vibratorHelper,
                onAnimationEnd = { onOptedOutToStartedAnimationFinished(viewState.id) },
            )
        }
    }
}
