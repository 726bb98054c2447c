/*
 * Draws an onboarding spotlight over the screen: a dimmed overlay with a rounded hole around a
 * target rectangle, plus a progress bar, a close button and caller-supplied explanation content
 * placed above or below the target. One Animatable, running from 0 to 1, drives the reveal. It
 * scales the overlay circle's radius and the alpha of the information layer. The reveal restarts
 * whenever targetRect changes. Tapping anywhere animates it back to 0 and then calls
 * onNextStepClick.
 */
package com.jaldavex.core.onboarding.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import theme.ExtendedSpacing
import app.ui.colors.overlay
import com.jaldavex.compose.extensions.toPx
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonConfig
import com.jaldavex.tactics.buttons.ButtonModel
import com.jaldavex.tactics.buttons.ButtonSize2
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.progressbars.ProgressBar
import com.jaldavex.tactics.progressbars.ProgressBarSpecs
import config.ResourceIds
import kotlinx.coroutines.launch
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Full reveal time in milliseconds; the reveal-out uses this scaled by the current animation
 * value.
 */
private const val DURATION_VALUE = 750
private const val ProgressBarWidth = 160
private const val ProgressBarHeight = 8

/**
 * Takes targetRect in pixels. The hole is this rectangle grown by the spec paddings, while the
 * explanation panel is placed against the unpadded rectangle.
 */
@Suppress("COMPOSITION_PARAMETER_MODIFIER_ISSUE", "MISSING_DEFAULT_PARAMS")
@Composable
internal fun ShowCaseComponent(
    viewState: ShowcaseViewState,
    targetRect: Rect,
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit = {},
    onNextStepClick: () -> Unit = {},
    explanationPosition: OnboardingPanelPosition = OnboardingPanelPosition.TOP,
    explanationContent: @Composable (Modifier) -> Unit = {},
) {
    val overlayColor = MaterialTheme.colors.overlay
    val density = LocalDensity.current
    val revealAnimation = remember { Animatable(0f) }

    // Screen size in pixels, used to compute the circle radius that covers the whole screen
    val (screenWidth, screenHeight) = with(LocalConfiguration.current) {
        screenWidthDp.dp.toPx() to screenHeightDp.dp.toPx()
    }
    // A circle whose radius is the screen diagonal covers the screen from any centre on it, e.g.
    // 1080x1920 px gives sqrt(4852800) ≈ 2202.
    val diagonalSize = sqrt(screenWidth.toDouble().pow(2) + screenHeight.toDouble().pow(2)).toInt()

    with(density) {
        // Start and end paddings are applied to left and right directly, whatever the layout
        // direction.
        val updatedTargetRect = targetRect.copy(
            left = targetRect.left - viewState.specs.targetExtraPaddingStart.toPx(),
            top = targetRect.top - viewState.specs.targetExtraPaddingTop.toPx(),
            right = targetRect.right + viewState.specs.targetExtraPaddingEnd.toPx(),
            bottom = targetRect.bottom + viewState.specs.targetExtraPaddingBottom.toPx(),
        )

        val targetRectRadius = viewState.specs.targetRadius.toPx()

        // Keyed on targetRect only, so a new target replays the reveal but a change in specs alone
        // does not.
        LaunchedEffect(targetRect) {
            animateRevealIn(revealAnimation)
        }

        Box {
            Canvas(
                modifier = modifier
                    .fillMaxSize()
                    .graphicsLayer { alpha = 0.99F },
            ) {
                // The radius grows with the animation, e.g. a value of 0.5 on a 2202 px diagonal
                // gives about 1101 px, centred on the padded target.
                drawCircle(overlayColor, radius = diagonalSize * revealAnimation.value, center = updatedTargetRect.center)
                // Must be drawn after the circle, because clearing pixels only cuts the hole out
                // of what is already drawn.
                drawRoundRect(
                    Color.Transparent,
                    topLeft = updatedTargetRect.topLeft,
                    size = updatedTargetRect.size,
                    cornerRadius = CornerRadius(targetRectRadius, targetRectRadius),
                    blendMode = BlendMode.Clear,
                )
            }

            ShowcaseOverInformationComponent(
                viewState,
                targetRect,
                revealAnimation,
                Modifier.graphicsLayer {
                    // Fades the controls in and out in step with the circle.
                    alpha = revealAnimation.value
                },
                onCloseClick,
                onNextStepClick,
                explanationPosition,
                explanationContent,
            )
        }
    }
}

/**
 * Lays out the controls over the overlay and turns a tap on the overlay into the reveal-out
 * followed by the next-step callback.
 */
@SuppressWarnings("MagicNumber")
@Composable
private fun ShowcaseOverInformationComponent(
    viewState: ShowcaseViewState,
    targetRect: Rect,
    revealAnimation: Animatable<Float, AnimationVector1D>,
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit = {},
    onNextStepClick: () -> Unit = {},
    explanationPosition: OnboardingPanelPosition = OnboardingPanelPosition.TOP,
    explanationContent: @Composable (Modifier) -> Unit = {},
) {
    val scope = rememberCoroutineScope()
    // Vertical offset in pixels for the explanation; it is 0 until the content has been measured
    // once.
    var explanationContentOffset by remember { mutableStateOf(0f) }

    Box(
        modifier = modifier
            .fillMaxSize()
            .clickable {
                scope.launch {
                    // Scales the exit to the current state, e.g. a tap at value 0.2 animates out
                    // in 150 ms. onNextStepClick runs only after the animation finishes and is
                    // skipped if the coroutine is cancelled first.
                    animateRevealOut(revealAnimation, durationMillis = (DURATION_VALUE * revealAnimation.value).toInt())
                    onNextStepClick()
                }
            },
    ) {
        ProgressBar(
            progressBarSpecs = ProgressBarSpecs(
                progress = viewState.progression,
                type = viewState.progressType,
            ),
            modifier = Modifier
                .align(Alignment.TopCenter)
                .statusBarsPadding()
                .padding(top = ExtendedSpacing.Xlarge.dp)
                .width(ProgressBarWidth.dp)
                .height(ProgressBarHeight.dp),
        )

        // Closing calls onCloseClick at once, without the reveal-out animation.
        Button(
            model = ButtonModel(
                config = ButtonConfig(
                    icon = ResourceIds.close,
                    type = IconButtonType.GHOST_SECONDARY_ALT,
                    size = ButtonSize2.MEDIUM,
                ),
            ),
            onClick = onCloseClick,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .statusBarsPadding()
                .padding(
                    top = ExtendedSpacing.Small.dp,
                    end = ExtendedSpacing.Medium.dp,
                ).withTestTag("CloseButton"),
        )

        val localDensity = LocalDensity.current
        explanationContent(
            Modifier
                .offset(y = localDensity.run { explanationContentOffset.toDp() })
                .onGloballyPositioned {
                    // For TOP, the panel's bottom meets the target's top, e.g. a target top at 600
                    // px and a 200 px panel give an offset of 400. For BOTTOM, the panel starts at
                    // the target's bottom. Setting this state recomposes with the new offset.
                    explanationContentOffset = when (explanationPosition) {
                        OnboardingPanelPosition.TOP -> targetRect.topCenter.y - it.size.height
                        OnboardingPanelPosition.BOTTOM -> targetRect.bottomCenter.y
                    }
                },
        )
    }
}

/**
 * Animates from the current value, not from 0, so an interrupted reveal resumes but still takes
 * the full duration.
 */
private suspend fun animateRevealIn(revealAnimation: Animatable<Float, AnimationVector1D>) {
    revealAnimation.animateTo(1f, animationSpec = tween(durationMillis = DURATION_VALUE, easing = LinearOutSlowInEasing))
}

/**
 * Uses the same easing as the reveal-in, over the caller-supplied duration.
 */
private suspend fun animateRevealOut(revealAnimation: Animatable<Float, AnimationVector1D>, durationMillis: Int) {
    revealAnimation.animateTo(0f, animationSpec = tween(durationMillis = durationMillis, easing = LinearOutSlowInEasing))
}
