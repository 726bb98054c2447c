/*
 * Renders a large mission card in its ready-to-claim state by stacking Lottie animations beneath
 * the card content in one Box. The animationPlay flag drives a LaunchedEffect that plays the text
 * and icon animatables together and calls the vibrate helper, or rewinds both when the flag turns
 * false. The same flag decides whether those two animations are drawn at all, while confetti loops
 * on its own flag. The top and bottom content slide apart vertically by reading
 * contentTranslationYProvider at layer time, and CTA clicks pass straight to onCtaClicked.
 */
package com.jaldavex.mission.presentation.view

import android.graphics.PointF
import androidx.annotation.RawRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.resetToBeginning
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.mission.MissionAnimationResources
import app.display2.VibratorHelper2
import app.display2.CacheSettings
import kotlinx.coroutines.launch
import mission.card.LargeCardReadyToClaimViewState
import mission.card.LargeCardTopContentViewState

@Composable
fun LargeCardReadyToClaim(
    topViewState: LargeCardTopContentViewState,
    bottomViewState: LargeCardReadyToClaimViewState,
    confettiAnimationPlay: Boolean,
    animationPlay: Boolean,
    onCtaClicked: (String, PointF) -> Unit,
    contentTranslationYProvider: () -> Float,
    @RawRes textAnimationResourceIdentifier: Int,
    @RawRes iconAnimationResourceIdentifier: Int,
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier
) {
    // Confetti always comes from the shared mission resource, while the text and icon compositions
    // come from the caller's raw resource ids.
    val confettiComposition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(MissionAnimationResources.confettiAnimation)
    )
    // The animatables hold progress apart from the compositions, so the effect below can drive or
    // rewind them.
    val textAnimatableReadyToClaim = rememberLottieAnimatable()
    val textReadyToClaimAnimationComposition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(textAnimationResourceIdentifier)
    )
    val iconAnimatable = rememberLottieAnimatable()
    val iconComposition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(iconAnimationResourceIdentifier)
    )
    val context = LocalContext.current

    // Keyed on animationPlay, so each change cancels the running effect and starts again. Going
    // from true to false stops any animation in flight before resetting.
    LaunchedEffect(key1 = animationPlay) {
        if (animationPlay) {
            // Child launches let text and icon play at the same time, and the vibrate call runs
            // right away rather than after either animation finishes.
            launch {
                textAnimatableReadyToClaim.animate(textReadyToClaimAnimationComposition)
            }
            launch {
                iconAnimatable.animate(iconComposition)
            }
            VibratorHelper2.vibrate(context, CacheSettings.getMediumCache())
        } else {
            // Rewinding means the next true value replays both animations from frame zero.
            textAnimatableReadyToClaim.resetToBeginning()
            iconAnimatable.resetToBeginning()
        }
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .withTestTag("RegularLargeCardReadyToClaim")
    ) {
        // Later Box children draw over earlier ones: text, then icon, then confetti, then the card
        // content on top.
        if (animationPlay) {
            LottieAnimation(
                textReadyToClaimAnimationComposition,
                { textAnimatableReadyToClaim.progress },
                Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // The icon keeps its own size and is centred, while the text animation is cropped to
            // fill the card.
            LottieAnimation(
                iconComposition,
                { iconAnimatable.progress },
                Modifier.align(Alignment.Center)
            )
        }
        // Loops forever on its own clock, independent of animationPlay.
        if (confettiAnimationPlay) {
            LottieAnimation(
                confettiComposition,
                modifier = Modifier.fillMaxSize(),
                isPlaying = true,
                iterations = LottieConstants.IterateForever,
                contentScale = ContentScale.Crop,
            )
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = contentModifier.fillMaxSize()
        ) {
            // Reading the provider inside graphicsLayer updates the offset without recomposing.
            // The top and bottom blocks move in opposite directions by the same fraction of their
            // own height: at 0.5, a 200px tall top block shifts up 100px.
            LargeCardTopContent(
                topViewState,
                Modifier.graphicsLayer {
                    translationY = -contentTranslationYProvider.invoke() * size.height
                },
                topViewState.title
            )
            // Mirrors the top offset, so a positive fraction pushes this block down by that
            // fraction of its height.
            LargeCardReadyToClaimContent(
                bottomViewState,
                Modifier.graphicsLayer {
                    translationY = contentTranslationYProvider.invoke() * size.height
                }.withTestTag("RegularLargeCardReadyToClaim"),
                onCtaClicked,
            )
        }
    }
}
