/*
 * Draws a mission card as up to three stacked layers (opted out, started, ready to claim) over a
 * cropped background image, and animates between them. SafebetLargeCard keeps the layer alphas,
 * translations and play flags as local state seeded from the view state. It hands setters for
 * these values to the transition composables and passes readers to the layers. Transitions run
 * only while the card's item is visible in the given LazyListState. If the card leaves the screen
 * with a ready-to-claim transition pending, the values go back to their view-state starting
 * points.
 */
package com.jaldavex.mission.presentation.view.safebet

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
import com.jaldavex.mission.presentation.view.LargeCardReadyToClaim
import com.jaldavex.mission.presentation.view.LargeCardTopContent
import com.jaldavex.mission.presentation.view.LargeCardOptedOutToStartedAnimation
import com.jaldavex.mission.presentation.view.LargeCardStartedToReadyToClaimAnimation
import com.jaldavex.mission.ui.SafebetLargeCardViewState
import com.jaldavex.mission.ui.widget.MissionCardOptinContent
import com.jaldavex.mission.ui.widget.LargeCardBottomContent
import com.jaldavex.mission.ui.widget.MissionCardContentSpecs
import com.jaldavex.mission.ui.widget.MissionPanelType
import com.jaldavex.sdk.android.AndroidSdk
import designsystem.CornerRadius
import designsystem.cardBackground

/**
 * Mission ids passed to the callbacks always come from viewState.id. The CTA callback also
 * forwards the PointF reported by the bottom content.
 */
@Composable
fun SafebetLargeCard(
    viewState: SafebetLargeCardViewState,
    listState: LazyListState = rememberLazyListState(),
    vibratorHelper: AndroidSdk? = null,
    onCardClicked: (missionId: String) -> Unit = {},
    onCtaClicked: (missionId: String, position: PointF) -> Unit = { _, _ -> },
    onRulesClicked: (missionId: String) -> Unit = {},
    onOptedOutToStartedAnimationFinished: (missionId: String) -> Unit = {},
) {
    // Precompute visibility state, it is used several times
    val isCardVisible by remember {
        // derivedStateOf makes readers recompose only when the visible/not-visible result flips,
        // not on every scroll-driven layout change of the list.
        derivedStateOf {
            listState.layoutInfo.isItemVisible(viewState.id)
        }
    }

    // Inner Content Animation
    var optedOutContentAlpha by remember(viewState.optedOutContentAlpha) { mutableFloatStateOf(viewState.optedOutContentAlpha) }
    // Each alpha is keyed on its view-state value, so a new value from the view state replaces
    // whatever the animations last wrote locally.
    var startedContentAlpha by remember(viewState.startedContentAlpha) { mutableFloatStateOf(viewState.startedContentAlpha) }
    var readyToClaimContentAlpha by remember(viewState.readyToClaimContentAlpha) { mutableFloatStateOf(viewState.readyToClaimContentAlpha) }
    // Translations are keyed on their layer's alpha from the view state, so they start again from
    // 0 whenever that alpha changes.
    var startedContentTranslationY by remember(viewState.startedContentAlpha) { mutableFloatStateOf(0f) }
    var readyToClaimContentTranslationY by remember(viewState.readyToClaimContentAlpha) { mutableFloatStateOf(0f) }

    // Confetti animation
    var confettiAnimationPlay by remember { mutableStateOf(false) }
    // Both this flag and the confetti flag are forwarded to LargeCardReadyToClaim, and only the
    // ready-to-claim animation sets them.
    var animationPlay by remember { mutableStateOf(false) }

    if (isCardVisible) {
        // The ready to claim animation waits for the opted out to started one when both are played
        val readyToClaimAnimationDelay = if (viewState.shouldAnimateToStarted) {
            // The animation writes progress through these setters into the local alphas, which the
            // opted-out and started layers read.
            LargeCardOptedOutToStartedAnimation(
                optedOutContentAlphaProvider = { optedOutContentAlpha = it },
                startedContentAlphaProvider = { startedContentAlpha = it },
            )
            // When both transitions apply, the ready-to-claim animation receives a delay of 800
            // instead of 0.
            800L
        } else {
            0L
        }
        if (viewState.shouldAnimateToReadyToClaim) {
            // The setters are positional and must stay in the callee's order: started translation,
            // started alpha, ready translation, ready alpha, confetti flag, animation flag.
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
        // Reset the animated values while the card is off screen
        startedContentTranslationY = 0f
        // The alphas are restored from the view state rather than to fixed numbers, so the card is
        // back in its pre-transition look when it scrolls into view again.
        startedContentAlpha = viewState.startedContentAlpha
        readyToClaimContentTranslationY = 0f
        readyToClaimContentAlpha = viewState.readyToClaimContentAlpha
        confettiAnimationPlay = false
        animationPlay = false
    }

    // Height follows width at a ratio of 0.8543689. For example, 360 wide gives about 421.4 tall.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(0.8543689f)
            .clip(RoundedCornerShape(CornerRadius.Large.size))
            .clickable { onCardClicked(viewState.id) }
            .background(MaterialTheme.colors.cardBackground),
    ) {
        // The image comes first in the Box, so every content layer draws on top of it.
        AsyncImage(
            model = viewState.backgroundImageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // Several visibility flags can be true at once while a transition runs. Layers then
        // overlap and only their alphas tell them apart.
        if (viewState.isOptedOutContentVisible) {
            SafebetLargeCardOptedOut(
                viewState = viewState,
                onCtaClicked = onCtaClicked,
                onRulesClicked = onRulesClicked,
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer { alpha = optedOutContentAlpha },
            )
        }
        // The alpha and translation are read inside graphicsLayer and provider lambdas. Animation
        // frames therefore update the layer without recomposing this composable.
        if (viewState.isStartedContentVisible) {
            SafebetLargeCardStarted(
                viewState = viewState,
                onCtaClicked = onCtaClicked,
                onRulesClicked = onRulesClicked,
                contentTranslationYProvider = { startedContentTranslationY },
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer { alpha = startedContentAlpha },
            )
        }
        // Unlike the other two layers, this one is not given fillMaxSize here.
        if (viewState.isReadyToClaimContentVisible) {
            // The translation is passed as a lambda so it is read when the content lays out or
            // draws, not during this composition.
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
        // The opt-in overlay appears only while the card is visible. Its end reports the mission
        // id through onOptedOutToStartedAnimationFinished.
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

/**
 * Builds the opted-out layer from the top content with the plain title and a LEGEND_REWARD bottom
 * panel. The panel's callbacks are bound to this mission's id.
 */
@Composable
private fun SafebetLargeCardOptedOut(
    viewState: SafebetLargeCardViewState,
    onCtaClicked: (missionId: String, position: PointF) -> Unit,
    onRulesClicked: (missionId: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.withTestTag("SafebetLargeCardOptedOut"),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LargeCardTopContent(
            viewState.largeCardTopContentViewState,
            title = viewState.largeCardTopContentViewState.title,
        )
        LargeCardBottomContent(
            viewState.missionCardContentViewState,
            MissionCardContentSpecs(MissionPanelType.LEGEND_REWARD),
            onCtaClicked = { onCtaClicked(viewState.id, it) },
            onRulesClicked = { onRulesClicked(viewState.id) },
        )
    }
}

/**
 * Builds the same structure as the opted-out layer, but uses startedTitle and lets the provider
 * slide the two halves apart.
 */
@Composable
private fun SafebetLargeCardStarted(
    viewState: SafebetLargeCardViewState,
    onCtaClicked: (missionId: String, position: PointF) -> Unit,
    onRulesClicked: (missionId: String) -> Unit,
    contentTranslationYProvider: () -> Float,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.withTestTag("SafebetLargeCardStarted"),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The top and bottom contents move apart by a fraction of their own height
        LargeCardTopContent(
            viewState.largeCardTopContentViewState,
            Modifier.graphicsLayer { translationY = -contentTranslationYProvider() * size.height },
            viewState.startedTitle,
        )
        // Each half shifts by the provider value times its own height. For example, 0.5 on a
        // 200-pixel-tall bottom part moves it 100 down, while the top part moves up by half of its
        // own height.
        LargeCardBottomContent(
            viewState.missionCardContentViewState,
            MissionCardContentSpecs(MissionPanelType.LEGEND_REWARD),
            Modifier.graphicsLayer { translationY = contentTranslationYProvider() * size.height },
            onCtaClicked = { onCtaClicked(viewState.id, it) },
            onRulesClicked = { onRulesClicked(viewState.id) },
        )
    }
}
