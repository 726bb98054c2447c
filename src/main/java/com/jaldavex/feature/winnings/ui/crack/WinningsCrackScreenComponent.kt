/*
 * Runs a tap-to-crack reveal screen: each tap, or one simulated tap in automatic mode, plays the
 * next Lottie crack composition from the view state's list and moves the tooltip to its next text.
 * A tap counter is the single trigger. An effect keyed on the counter takes the next composition
 * from a remembered iterator and starts the animation. A derived flag for "progress reached 1"
 * shows the tooltip again between cracks. When the iterator runs out, the screen reports the
 * explosion start and then completion through onAction, and the headline, close button, overlay
 * and tap hint, when the view state turns them on, stay visible only until the first tap.
 */
package com.jaldavex.feature.winnings.ui.crack

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.AnnotatedString
import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.resetToBeginning
import com.jaldavex.compose.extensions.clickableIf
import com.jaldavex.compose.image.getOverlayOffset
import com.jaldavex.compose.widget.AutoResizeText
import com.jaldavex.feature.winnings.ui.R
import com.jaldavex.feature.winnings.ui.WinningsEvent
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonConfig
import com.jaldavex.tactics.buttons.ButtonModel
import com.jaldavex.tactics.buttons.ButtonSize2
import com.jaldavex.tactics.buttons.IconButtonType
import icons.R as IconsR
import illustrations.R as IllustrationsR
import strings.stringResourceWithPreview
import theme.ExtendedSpacing
import theme.headerTextStyle
import theme.overlayBackground
import theme.overlayContent
import theme.title22Regular
import app.display2.CacheSettings
import app.display2.VibratorHelper2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun WinningsCrackScreen(
    viewState: WinningsCrackScreenViewState,
    onAction: (WinningsEvent) -> Unit,
) {
    // Tap hint composition, loaded once and looped in the centered column while the additional
    // information is shown.
    val tapLottie = rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.winnings_crack_tap))
    val crackAnimatable: LottieAnimatable = rememberLottieAnimatable()
    // One composition result for each resource id, in list order; the iterator below hands them
    // out one per tap.
    val lottieRes = viewState.crackLottieResIds.map {
        rememberLottieComposition(spec = LottieCompositionSpec.RawRes(it))
    }

    // Created once from the first list of results. A plain iterator is not Compose state, so
    // hasNext() is read again only when something else causes a recomposition. next() throws past
    // the end, so requiredTapCount must not exceed the number of crack resource ids.
    val lottieIterator = remember { mutableStateOf(lottieRes.listIterator()) }
    // True only while the animatable sits exactly at the end. resetToBeginning() turns it false
    // again, so each finished crack changes the key of the effects that watch it.
    val isCrackAnimatableFinished by remember {
        derivedStateOf { crackAnimatable.progress == 1f }
    }
    // The composition currently drawn. It is null until the first tap, so the crack layer draws
    // nothing before then, and it resets when the first composition result changes.
    val crackComposition =
        remember(lottieRes.firstOrNull()) { mutableStateOf<LottieCompositionResult?>(null) }

    val tapTooltipIterator = remember { mutableStateOf(viewState.tapTooltipResIds.listIterator()) }
    // Starts at the first tooltip id; next() throws on an empty list, so tapTooltipResIds needs at
    // least one id.
    val tapTooltipResId = remember { mutableStateOf(tapTooltipIterator.value.next()) }

    // Visibility states
    val isAdditionalInformationVisible = remember { mutableStateOf(viewState.isAdditionalInformationVisible) }
    // Both flags are seeded from the view state once and are then driven only here: the first tap
    // clears them, and a finished crack with more remaining shows the tooltip again.
    val isTapTooltipVisible = remember { mutableStateOf(viewState.isTapTooltipVisible) }
    // The only trigger for advancing a crack; the click handler raises it, or automatic mode
    // raises it once.
    val tapCount = remember { mutableStateOf(0) }
    val context = LocalContext.current

    // Acts only once the iterator reports no more compositions. The event depends on progress at
    // that moment: below 1 it reports that the explosion started, and when progress then reaches 1
    // the key changes and it reports completion. With an empty crack list it fires on the first
    // composition.
    LaunchedEffect(lottieIterator.value.hasNext(), isCrackAnimatableFinished) {
        if (lottieIterator.value.hasNext().not()) {
            onAction(
                if (isCrackAnimatableFinished) WinningsEvent.OnCrackAnimationFinished
                else WinningsEvent.OnCrackExplosionAnimationStarted,
            )
        }
    }

    // Keyed on the count, so each new tap cancels this effect's scope before the next crack
    // starts, and that cancels the animation launched into it. Example with three crack ids and
    // two tooltip ids: tap 1 plays crack 1 with tooltip 2, tap 2 plays crack 2 and keeps tooltip 2
    // because none remain, and tap 3 plays crack 3.
    LaunchedEffect(tapCount.value) {
        // Skips the starting count of zero so nothing plays before the first tap.
        if (tapCount.value > 0) {
            isAdditionalInformationVisible.value = false
            isTapTooltipVisible.value = false
            if (tapTooltipIterator.value.hasNext()) {
                tapTooltipResId.value = tapTooltipIterator.value.next()
            }
            crackComposition.value = lottieIterator.value.next()
            animateCrack(crackAnimatable, crackComposition)
        }
    }

    LaunchedEffect(isCrackAnimatableFinished) {
        // Once the current crack animation is finished and another one remains,
        // show the tap tooltip
        if (isCrackAnimatableFinished && lottieIterator.value.hasNext()) {
            isTapTooltipVisible.value = true
        }
    }

    /**
     * *******************************************
     * ********** ANIMATIONS AND UI ****************
     * *******************************************
     */

    /**
     * Each time you tap on the Box we:
     * - call the next() method and pass the current LottiesRes.
     * - call the animate method on the crackAnimatable with the current Lottie composition
     * - recompose the UI with the progress of the crackAnimatable
     */
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickableIf(
                remember { MutableInteractionSource() },
                !viewState.isTapToCrackAutomatic && tapCount.value < viewState.requiredTapCount,
            ) {
                // Enabled only in manual mode while the count is below requiredTapCount. With
                // requiredTapCount 3, taps at counts 0, 1 and 2 are accepted, and the third
                // disables the handler.
                tapCount.value++
                VibratorHelper2.vibrate(context, CacheSettings.getSmallCache())
            },
    ) {
        // Draws the current composition at the animatable's progress. The progress is passed as a
        // lambda so it is read when drawn and not at composition.
        LottieAnimation(
            modifier = Modifier.fillMaxSize(),
            composition = crackComposition.value?.value,
            progress = { crackAnimatable.progress },
            alignment = getOverlayOffset(),
            contentScale = ContentScale.Crop,
        )
        // Dim overlay above the crack layer; it disappears at once on the first tap while the
        // headline fades out.
        if (isAdditionalInformationVisible.value) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colors.overlayBackground)
                    .paint(
                        painter = painterResource(IllustrationsR.drawable.bg_overlay),
                        alignment = getOverlayOffset(),
                        contentScale = ContentScale.Crop,
                    ),
            )
        }
        // The headline and close button fade out over 300 ms when the first tap clears the flag.
        AnimatedVisibility(
            visible = isAdditionalInformationVisible.value,
            exit = fadeOut(animationSpec = tween(300)),
        ) {
            AutoResizeText(
                modifier = Modifier.padding(top = 80.dp).widthIn(max = 240.dp),
                text = AnnotatedString(stringResourceWithPreview(
                    R.string.winnings_crack_too_strong,
                    "TOO STRONG!",
                )),
                color = MaterialTheme.colors.overlayContent,
                style = headerTextStyle().copy(
                    fontWeight = FontWeight.Bold,
                    fontStyle = FontStyle.Italic,
                ),
                minFontSize = 8.sp,
            )
            // Sends OnCloseClicked; it can be reached only before the first tap, because it leaves
            // together with the headline.
            Button(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .statusBarsPadding()
                    .padding(
                        start = ExtendedSpacing.Medium.dp,
                        top = ExtendedSpacing.Xsmall.dp,
                    ),
                model = ButtonModel(
                    config = ButtonConfig(
                        IconsR.drawable.ic_close,
                        type = IconButtonType.GHOST_SECONDARY_ALT,
                        size = ButtonSize2.MEDIUM,
                    ),
                ),
                onClick = { onAction(WinningsEvent.OnCloseClicked) },
            )
        }
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Looping tap hint, removed without animation on the first tap.
            if (isAdditionalInformationVisible.value) {
                LottieAnimation(
                    composition = tapLottie.value,
                    modifier = Modifier.size(160.dp),
                    iterations = LottieConstants.IterateForever,
                )
            }
            // Fades in over 150 ms each time a crack finishes with more remaining, and vanishes at
            // once on the next tap.
            AnimatedVisibility(
                visible = isTapTooltipVisible.value,
                enter = fadeIn(animationSpec = tween(durationMillis = 150)),
                exit = ExitTransition.None,
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = ExtendedSpacing.Small.dp,
                            vertical = ExtendedSpacing.Xxlarge.dp,
                        )
                        .navigationBarsPadding(),
                    text = stringResourceWithPreview(
                        tapTooltipResId.value,
                        "Tap here to discover your winnings",
                    ),
                    color = MaterialTheme.colors.overlayContent,
                    textAlign = TextAlign.Center,
                    style = title22Regular(),
                )
            }
        }
    }

    // Automatic mode: simulate a tap after a short delay
    LaunchedEffect(viewState.isTapToCrackAutomatic) {
        // Raises the count once after 500 ms. The click handler is disabled in this mode, so
        // further cracks happen only if the flag changes and this effect runs again.
        if (viewState.isTapToCrackAutomatic) {
            delay(500)
            tapCount.value++
        }
    }
}

/**
 * Launches into the caller's scope and returns at once, so the calling effect is not blocked;
 * cancelling that scope stops the animation.
 */
private fun CoroutineScope.animateCrack(
    crackAnimatable: LottieAnimatable,
    crackComposition: MutableState<LottieCompositionResult?>,
) {
    launch {
        // Rewinds to progress 0 first, which also clears the finished flag so the next completion
        // counts as a change.
        crackAnimatable.resetToBeginning()
        crackAnimatable.animate(
            composition = crackComposition.value?.value,
        )
    }
}
