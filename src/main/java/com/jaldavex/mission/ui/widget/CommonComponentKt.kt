/*
 * Draws the lower part of a large mission card and a timed opt-in overlay. LargeCardBottomContent
 * stacks a header chosen by the panel type, then an optional progress bar, an optional CTA button
 * and optional conditions. The CTA reports the on-screen center of a hidden 1dp view to its click
 * callback. MissionCardOptinContent runs a fixed coroutine sequence: it shows its layer, starts
 * two Lottie animations and an optional vibration, fades the layer out, then calls onAnimationEnd.
 * The private header composables only turn view-state fields into existing widgets.
 */
package com.jaldavex.mission.ui.widget

import android.graphics.PointF
import android.view.View
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.animation.Easings
import theme.ExtendedSpacing
import app.ui.colors.Typography
import theme.cardText
import app.view.centerOnScreen
import resources.stringResourceWithPreview
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.widget.RichButton
import com.jaldavex.compose.widget.RichText
import com.jaldavex.core.challenge.ui.conditions.ChallengeConditions
import com.jaldavex.core.challenge.ui.conditions.ChallengeConditionsDisplayMode
import com.jaldavex.core.challenge.ui.conditions.ChallengeConditionsFontType
import com.jaldavex.core.challenge.ui.conditions.ChallengeConditionsViewState
import com.jaldavex.core.challenge.ui.conditions.ChallengeConditionsSpecs as ConditionsSpecs
import com.jaldavex.core.challenge.ui.progressbar.ChallengeProgressionBar
import com.jaldavex.core.challenge.ui.progressbar.ChallengeProgressionBarSpecs
import com.jaldavex.core.challenge.ui.progressbar.ChallengeProgressionBarType
import com.jaldavex.core.challenge.ui.progressbar.ChallengeProgressionBarViewState
import com.jaldavex.mission.presentation.view.MissionCardReward
import com.jaldavex.mission.presentation.view.MissionListRanking
import com.jaldavex.mission.ui.reward.MissionReward
import com.jaldavex.mission.ui.reward.RewardViewState
import com.jaldavex.sdk.android.AndroidSdk as VibratorController
import com.jaldavex.sdk.android.VibratorHelper
import mission.card.MissionCardRewardSpecs
import mission.card.MissionCardRewardViewState
import mission.card.MissionCardSize
import mission.card.MissionCardType
import mission.card.MissionListRankingViewState
import state.LegacyVisibilityState
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Each section appears only when its flag in viewState is set. The header depends only on
 * specs.type, and the callbacks are handed down unchanged to the button, the progress bar and the
 * conditions.
 */
@Composable
fun LargeCardBottomContent(
    viewState: MissionCardContentViewState,
    specs: MissionCardContentSpecs,
    modifier: Modifier = Modifier,
    buttonModifier: Modifier = Modifier,
    rewardModifier: Modifier = Modifier,
    conditionModifier: Modifier = Modifier,
    onCtaClicked: (PointF) -> Unit = {},
    onRulesClicked: () -> Unit = {},
    onProgressionFinished: () -> Unit = {},
) {
    Box(
        modifier = modifier,
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = ExtendedSpacing.Medium.dp)
                .padding(bottom = ExtendedSpacing.Medium.dp)
                .withTestTag("LargeCardBottomContent"),
        ) {
            // At most one header is drawn. A specs.type that matches none of the four branches
            // gets no header. For example, LEGEND_REWARD draws the reward, then the optional extra
            // label, then the legend.
            if (specs.type == MissionPanelType.LEGEND) MissionCardHeroLegend(
                label = viewState.label,
                maxLines = viewState.maxLines,
            )
            else if (specs.type == MissionPanelType.LEGEND_REWARD) MissionCardHeroLegendReward(
                label = viewState.label,
                rewardViewState = viewState.rewardViewState,
                extraRewardLabel = viewState.extraRewardLabel,
                rewardModifier = rewardModifier
            )
            else if (specs.type == MissionPanelType.RANKING) MissionCardHeroRanking(viewState.rankingViewState)
            else if (specs.type == MissionPanelType.PROCESSING) MissionCardHeroProcessing()

            // The bar always uses the ALT type. Current, pending and maximum progression come
            // straight from viewState, and onProgressionFinished is passed through as given.
            if (viewState.isProgressBarVisible) ChallengeProgressionBar(
                viewState = ChallengeProgressionBarViewState(
                    progression = viewState.progression,
                    pendingProgression = viewState.pendingProgression,
                    maximumProgression = viewState.maxProgression,
                    isPendingLabelVisible = viewState.isPendingLabelVisible,
                    specs = ChallengeProgressionBarSpecs(
                        ChallengeProgressionBarType.ALT
                    )
                ),
                onProgressionFinished = onProgressionFinished,
                modifier = Modifier.padding(
                    top = ExtendedSpacing.Small.dp
                )
            )

            if (viewState.cta.visible) {
                // The button box gets a Small top gap only when the progress bar is hidden. With
                // the bar visible the gap is 0.dp, because the bar already has its own Small top
                // padding.
                Box(
                    modifier = buttonModifier
                        .fillMaxWidth()
                        .padding(top = if (viewState.isProgressBarVisible) 0.dp else ExtendedSpacing.Small.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // The update callback assigns this plain local. The click lambda reads it only
                    // when a click happens, so a click made while it is still null does nothing.
                    var ctaView: View? = null
                    // Invisible view used to locate the CTA on screen
                    AndroidView(
                        factory = { context -> View(context) },
                        modifier = Modifier.size(1.dp),
                        update = { view -> ctaView = view })
                    // When the CTA is visible, viewState.cta.data must be an AnnotatedStringState,
                    // or this cast throws. The point passed to onCtaClicked is the center of the
                    // 1dp view, which the Box centers, not a point on the button itself.
                    RichButton(
                        onClick = { ctaView?.let { onCtaClicked.invoke(it.centerOnScreen()) } },
                        text = viewState.cta.data as AnnotatedStringState,
                        modifier = Modifier
                            .fillMaxWidth()
                            .withTestTag("LargeCardBottomContentCtaButton"),
                        loading = viewState.isCtaLoading
                    )
                }
            }
            // The display mode depends on minSelectionsCount. A value such as 3 gives FULL, and
            // null gives WITHOUT_SELECTION, so the selection condition is left out. Minimum stake
            // and odds are passed in either way.
            if (viewState.isConditionsVisible) ChallengeConditions(
                modifier = conditionModifier.padding(
                    top = ExtendedSpacing.Small.dp
                ),
                viewState = ChallengeConditionsViewState(
                    minimumStake = viewState.minStake,
                    minimumOdds = viewState.minOdds,
                    minimumSelection = viewState.minSelectionsCount,
                    specs = ConditionsSpecs(
                        displayType = if (viewState.minSelectionsCount != null) ChallengeConditionsDisplayMode.FULL else ChallengeConditionsDisplayMode.WITHOUT_SELECTION,
                        fontType = ChallengeConditionsFontType.ALT,
                    )
                ),
                onRulesClicked = { onRulesClicked() },
            )
        }
    }
}

/**
 * Draws nothing when label.visible is false. Otherwise the text is centered and cut with an
 * ellipsis after maxLines lines.
 */
@Composable
private fun MissionCardHeroLegend(
    label: LegacyVisibilityState<AnnotatedStringState>,
    modifier: Modifier = Modifier,
    maxLines: Int = 2,
) {
    // label.data must be an AnnotatedStringState whenever the label is visible, or the cast below
    // throws.
    if (label.visible) {
        RichText(
            text = label.data as AnnotatedStringState,
            modifier = modifier
                .withTestTag("MissionCardHeroLegend")
                .fillMaxWidth(),
            color = MaterialTheme.colors.cardText,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            style = Typography.subtitle18Regular(),
            maxLines = maxLines
        )
    }
}

/**
 * Lays out the reward amount, an optional extra label and the legend in one horizontally centered
 * column.
 */
@Composable
private fun MissionCardHeroLegendReward(
    label: LegacyVisibilityState<AnnotatedStringState>,
    rewardViewState: RewardViewState,
    extraRewardLabel: LegacyVisibilityState<Int>,
    modifier: Modifier = Modifier,
    rewardModifier: Modifier = Modifier,
) {
    Column(
        modifier = Modifier
            .then(modifier)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        MissionReward(
            viewState = rewardViewState,
            modifier = rewardModifier.withTestTag("LargeCardBottomContentRewardAmount")
        )
        // extraRewardLabel.data holds a string resource id, and it is cast to Int only when the
        // label is visible.
        if (extraRewardLabel.visible) {
            Text(
                text = stringResourceWithPreview(
                    id = extraRewardLabel.data as Int,
                    preview = "To share + gifts"
                ),
                modifier = Modifier.withTestTag("LargeCardBottomContentExtraRewardLabel"),
                color = MaterialTheme.colors.cardText,
                style = Typography.title16Regular(),
            )
        }
        // This call omits maxLines, so the legend under a reward always keeps the default two-line
        // limit.
        MissionCardHeroLegend(
            label, modifier = Modifier
                .padding(top = ExtendedSpacing.Small.dp)
                .withTestTag("MissionCardHeroLegendRewardLabel")
        )
    }
}

/**
 * Takes no data from the caller. It always draws a FILL-sized reward card of type PROCESSING, with
 * default values for the rest of that view state.
 */
@Composable
private fun MissionCardHeroProcessing(modifier: Modifier = Modifier) {
    MissionCardReward(
        viewState = MissionCardRewardViewState(
            specs = MissionCardRewardSpecs(
                size = MissionCardSize.FILL,
                type = MissionCardType.PROCESSING
            )
        ),
        modifier = modifier
    )
}

/**
 * A null ranking draws nothing, so a RANKING card without ranking data shows no header.
 */
@Composable
private fun MissionCardHeroRanking(viewState: MissionListRankingViewState?, modifier: Modifier = Modifier) {
    if (viewState != null) {
        MissionListRanking(
            viewState = viewState,
            modifier = modifier
        )
    }
}

/**
 * Needs the BoxScope receiver to center itself in its parent with align. Both animation resources
 * default to 0. Playback does not loop and runs once per entry into composition.
 */
@Composable
fun BoxScope.MissionCardOptinContent(
    modifier: Modifier = Modifier,
    optinTextAnimationResource: Int = 0,
    optinImageAnimationResource: Int = 0,
    vibratorHelper: VibratorController? = null,
    onAnimationEnd: () -> Unit = {},
) {
    // Both compositions load asynchronously from raw resources. Their value stays null until
    // loading finishes, and until then each LottieAnimation draws nothing.
    val optinImageComposition = rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(optinImageAnimationResource)
    )
    val optinTextComposition = rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(optinTextAnimationResource)
    )
    // Both flags start false, so neither animation moves until the effect sets them. They are set
    // together, so the two animations start on the same frame.
    var optinTextAnimationPlay by remember { mutableStateOf(false) }
    var optinAnimationPlay by remember { mutableStateOf(false) }

    // The alpha starts at 0, so the overlay stays invisible during the first 300 ms delay.
    val optinContentAlpha = remember {
        mutableFloatStateOf(0f)
    }

    // Keyed on Unit, the sequence runs once per entry into composition. The timeline is 300 ms
    // hidden, then alpha 1, then 300 ms later the animations and vibration start. After 2000 ms
    // more comes an 800 ms fade, about 3400 ms in all. If the composable leaves composition first,
    // the coroutine is cancelled and onAnimationEnd is never called.
    LaunchedEffect(key1 = Unit) {
        delay(300)
        coroutineScope {
            launch {
                // The layer appears at once, with no fade-in.
                optinContentAlpha.floatValue = 1f
                delay(300)
                optinTextAnimationPlay = true
                optinAnimationPlay = true
                // The vibration is skipped when no vibratorHelper is given.
                vibratorHelper?.vibrate(VibratorHelper.VibratorType.LIGHT)
                delay(2000)
                // animate suspends until the tween finishes and writes every frame's value into
                // the alpha state. So the code after it runs only once the alpha has reached 0.
                animate(
                    initialValue = 1f,
                    targetValue = 0f,
                    animationSpec = tween(
                        durationMillis = 800,
                        easing = Easings.INSTANCE.curve,
                    ),
                ) { value, _ ->
                    optinContentAlpha.floatValue = value
                }
                // This runs only after the fade has fully finished.
                onAnimationEnd.invoke()
            }
        }
    }
    Box(
        modifier = modifier
            .graphicsLayer {
                // The alpha is read inside the graphicsLayer block. Each change from the fade then
                // updates the layer without recomposing this composable.
                alpha = optinContentAlpha.floatValue
            }
            .fillMaxSize()
            .align(Alignment.Center),
    ) {
        // The text animation fills the box and scales to its width. The image animation is drawn
        // after it at its own size in the center, so it appears on top.
        LottieAnimation(
            optinTextComposition.value,
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center),
            isPlaying = optinTextAnimationPlay,
            contentScale = ContentScale.FillWidth,
        )
        LottieAnimation(
            optinImageComposition.value,
            modifier = Modifier.align(Alignment.Center),
            isPlaying = optinAnimationPlay,
        )
    }
}
