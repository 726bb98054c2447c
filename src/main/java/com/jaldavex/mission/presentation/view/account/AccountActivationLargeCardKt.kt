/*
 * Draws a large account-activation mission card for a lazy list: a cropped background image with a
 * "started" layer and a "ready to claim" layer stacked over it. Each layer is shown only when its
 * view-state flag is set, and its opacity comes from local alpha state seeded from the view state.
 * While the card's item is visible and the view state asks for it, a shared transition animation
 * rewrites both alphas and flips a play flag. That flag starts a confetti Lottie animation and a
 * light vibration. A tap on the card reports the mission id, and a CTA tap reports the id plus the
 * tap coordinates.
 */
package com.jaldavex.mission.presentation.view.account

import android.graphics.PointF
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jaldavex.compose.extensions.isItemVisible
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.widget.RichText
import com.jaldavex.mission.R
import com.jaldavex.mission.presentation.view.LargeCardStartedToReadyToClaimAnimation
import com.jaldavex.mission.presentation.view.LargeCardReadyToClaimContent
import com.jaldavex.mission.ui.AccountActivationCardViewState
import com.jaldavex.mission.ui.widget.LargeCardBottomContent
import com.jaldavex.mission.ui.widget.MissionCardContentSpecs
import com.jaldavex.mission.ui.widget.MissionCardContentViewState
import com.jaldavex.mission.ui.widget.MissionPanelType
import designsystem.Spacing
import designsystem.missionCardBackground
import designsystem.missionCardTitle
import designsystem.titleTextStyle
import com.jaldavex.sdk.android.VibratorHelper
import mission.card.LargeCardReadyToClaimViewState

@Composable
fun AccountActivationLargeCard(
    viewState: AccountActivationCardViewState,
    listState: LazyListState = rememberLazyListState(),
    onCardClicked: (String) -> Unit = {},
    onCtaClicked: (missionId: String, coordinates: PointF) -> Unit = { _, _ -> }
) {
    // derivedStateOf re-reads the list's layout info on every scroll or layout pass, but it
    // recomposes readers only when the visible/not-visible result actually changes.
    val isVisible by remember {
        derivedStateOf { listState.layoutInfo.isItemVisible(viewState.id) }
    }

    // Keyed on the incoming value, so a new alpha from the view state resets the local state and
    // discards whatever the animation last wrote. With the same key, the animated value survives
    // recomposition.
    var startedContentAlpha by remember(viewState.startedContentAlpha) { mutableFloatStateOf(viewState.startedContentAlpha) }
    var readyToClaimContentAlpha by remember(viewState.readyToClaimContentAlpha) { mutableFloatStateOf(viewState.readyToClaimContentAlpha) }

    // Starts false and is turned on only by the animation callback below. It has no key, so it
    // keeps its value across view state changes.
    var animationPlay by remember { mutableStateOf(false) }

    // The animation stays in composition only while both conditions hold, so scrolling the card
    // out of view removes it. Its third callback writes the started alpha, its fifth the
    // ready-to-claim alpha and its sixth the play flag. The other slots get 0L or no-op lambdas.
    if (isVisible && viewState.shouldAnimateToReadyToClaim) {
        LargeCardStartedToReadyToClaimAnimation(
            0L,
            {},
            { alpha -> startedContentAlpha = alpha },
            {},
            { alpha -> readyToClaimContentAlpha = alpha },
            { isOn -> animationPlay = isOn },
            {},
        )
    }

    // Height follows from the width, for example a 350 px wide card gets about 409.7 px of height
    // (350 / 0.8543689). The click handler covers the whole card, under both layers.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(0.8543689f)
            .clickable { onCardClicked(viewState.id) }
            .background(MaterialTheme.colors.missionCardBackground)
    ) {
        AsyncImage(
            model = viewState.backgroundImageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )

        // Alpha only changes how the layer is drawn. Whether a layer is composed at all depends on
        // the two visibility flags, and both layers can be present together during the transition.
        if (viewState.isStartedContentVisible) {
            AccountActivationLargeCardStarted(
                viewState = viewState,
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer { alpha = startedContentAlpha },
                onCtaClicked = onCtaClicked,
            )
        }

        if (viewState.isReadyToClaimContentVisible) {
            // contentModifier fades only the text and CTA, so the confetti behind them is drawn at
            // full opacity.
            AccountActivationLargeCardReadyToClaim(
                viewState = viewState,
                animationPlay = animationPlay,
                onCtaClicked = onCtaClicked,
                modifier = Modifier.fillMaxSize(),
                contentModifier = Modifier.graphicsLayer { alpha = readyToClaimContentAlpha }
            )
        }
    }
}

@Composable
private fun AccountActivationLargeCardReadyToClaim(
    viewState: AccountActivationCardViewState,
    animationPlay: Boolean,
    onCtaClicked: (active: String, coordinates: PointF) -> Unit,
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
) {
    val confettiSpec = LottieCompositionSpec.RawRes(R.raw.confetti)
    // The composition is null until the raw resource loads. Until then the progress stays at its
    // start and nothing is drawn.
    val confettiComposition by rememberLottieComposition(confettiSpec)
    // Runs one pass of the animation while animationPlay is true and pauses when it turns false.
    val confettiProgression by animateLottieCompositionAsState(confettiComposition, isPlaying = animationPlay)

    val context = LocalContext.current

    // Vibrates when the confetti animation starts playing
    LaunchedEffect(animationPlay) {
        // Keyed on the flag, so it fires on each switch to true, and also on first composition if
        // the flag already starts true.
        if (animationPlay) VibratorHelper.vibrate(context, VibratorHelper.VibratorType.LIGHT) // GUESS: the pattern's strength
    }

    Box(modifier = modifier.fillMaxSize()) {
        // Passing progress as a lambda lets each frame be read at draw time instead of recomposing
        // this Box on every frame.
        LottieAnimation(
            composition = confettiComposition,
            progress = { confettiProgression },
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // Maps to the narrower ready-to-claim state: only the id, description and CTA label are
        // passed, and the reward is dropped.
        LargeCardReadyToClaimContent(
            viewState = LargeCardReadyToClaimViewState(
                id = viewState.id,
                description = viewState.description,
                ctaLabel = viewState.ctaLabel
            ),
            modifier = contentModifier.align(Alignment.BottomCenter),
            onCtaClicked = onCtaClicked
        )
    }
}

@Composable
private fun AccountActivationLargeCardStarted(
    viewState: AccountActivationCardViewState,
    modifier: Modifier = Modifier,
    onCtaClicked: (missionId: String, coordinates: PointF) -> Unit = { _, _ -> },
) {
    // SpaceBetween pins the title to the top edge and the bottom content to the bottom edge of the
    // card.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title is capped at two lines with an ellipsis. The test tag lets UI tests locate it.
        RichText(
            text = viewState.title,
            modifier = Modifier
                .padding(top = Spacing.Small.size, start = Spacing.Small.size, end = Spacing.Small.size)
                .withTestTag("LargeCardTopContentTitle"),
            color = MaterialTheme.colors.missionCardTitle,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = titleTextStyle,
        )

        // The bottom content's CTA callback supplies only coordinates, so the wrapper adds this
        // card's id before forwarding it.
        LargeCardBottomContent(
            viewState = MissionCardContentViewState(
                label = viewState.description,
                rewardViewState = viewState.rewardViewState,
                cta = viewState.ctaLabel,
            ),
            specs = MissionCardContentSpecs(MissionPanelType.LEGEND_REWARD),
            onCtaClicked = { coordinates -> onCtaClicked(viewState.id, coordinates) },
        )
    }
}
