/*
 * Renders a large mission card as up to three stacked layers (opted-out, started, ready-to-claim)
 * over a cropped background image, and runs the transitions between them while the card is on
 * screen. RegularLargeCard keeps each layer's alpha, vertical offset, the progression value and
 * two play flags in remembered state seeded from the view state. It hands setter lambdas to the
 * animation composables, which write those values, and the layers read them inside graphicsLayer.
 * The transitions are chained by adding up delays: opt-in to started first, then the progression
 * update, then ready-to-claim. Clicks are tagged with the card id before they reach the callbacks.
 */
package com.jaldavex.mission.presentation.view.regular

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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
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
import com.jaldavex.mission.ui.MissionUiEvent
import com.jaldavex.mission.ui.RegularLargeCardViewState
import com.jaldavex.mission.ui.widget.LargeCardBottomContent
import com.jaldavex.mission.ui.widget.MissionCardContentSpecs
import com.jaldavex.mission.ui.widget.MissionCardOptinContent
import com.jaldavex.mission.ui.widget.MissionPanelType
import com.jaldavex.sdk.android.AndroidSdk
import kotlinx.coroutines.delay
import theme.CornerRadius
import theme.cardBackground

@Composable
fun RegularLargeCard(
    viewState: RegularLargeCardViewState,
    onAction: (MissionUiEvent) -> Unit,
    modifier: Modifier = Modifier,
    buttonModifier: Modifier = Modifier,
    rewardModifier: Modifier = Modifier,
    conditionModifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    vibratorHelper: AndroidSdk? = null,
    onCardClicked: (String) -> Unit = {},
    onCtaClicked: (String, PointF) -> Unit = { _, _ -> },
    onRulesClicked: (String) -> Unit = {},
    onOptedOutToStartedAnimationFinished: (String) -> Unit = {},
) {
    // derivedStateOf recomposes this card only when the visible/not-visible result flips, not on
    // every scroll frame that changes layoutInfo.
    val isCardVisible by remember {
        derivedStateOf { listState.layoutInfo.isItemVisible(viewState.id) }
    }

    // Keyed on the incoming value: a new alpha from the view state resets this state. Between such
    // changes the animations overwrite it locally.
    val optedOutContentAlpha = remember(viewState.optedOutContentAlpha) {
        mutableFloatStateOf(viewState.optedOutContentAlpha)
    }
    val startedContentAlpha = remember(viewState.startedContentAlpha) {
        mutableFloatStateOf(viewState.startedContentAlpha)
    }

    val readyToClaimContentAlpha = remember(viewState.readyToClaimContentAlpha) {
        mutableFloatStateOf(viewState.readyToClaimContentAlpha)
    }

    // Starts at the old value so the started layer can later be moved to newProgression.
    val progression = remember(viewState.oldProgression) {
        mutableIntStateOf(viewState.oldProgression)
    }

    // Keyed on startedContentAlpha, not on any offset, so the offset returns to 0 whenever the
    // view state's started alpha changes. The ready-to-claim offset below follows the same rule
    // with its own alpha.
    val startedContentTranslationY = remember(viewState.startedContentAlpha) {
        mutableFloatStateOf(0f)
    }
    val readyToClaimContentTranslationY = remember(viewState.readyToClaimContentAlpha) {
        mutableFloatStateOf(0f)
    }
    // Both flags are only set by the ready-to-claim animation's callbacks or by the off-screen
    // reset below.
    var confettiAnimationPlay by remember {
        mutableStateOf(false)
    }
    var animationPlay by remember {
        mutableStateOf(false)
    }

    // Animations are composed only while the card is visible. When it scrolls away, they leave
    // composition and their effects are cancelled.
    if (isCardVisible) {
        // Each animation that runs delays the start of the following ones.
        var additionalDelayAnimation = 0L
        if (viewState.shouldAnimateToStarted) {
            LargeCardOptedOutToStartedAnimation(
                optedOutContentAlphaProvider = { optedOutContentAlpha.floatValue = it },
                startedContentAlphaProvider = { startedContentAlpha.floatValue = it }
            )
            // Worked example: with both the started and progression animations pending,
            // progression waits 800 ms and ready-to-claim waits 800 + 500 = 1300 ms.
            additionalDelayAnimation += 800L
        }
        if (viewState.shouldAnimateProgression) {
            // Copied into a val so the effect uses the delay at this point. The var is incremented
            // again below before the effect starts, so capturing it directly would yield 1300
            // instead of 800.
            val progressionDelay = additionalDelayAnimation
            // Keyed on Unit, so it runs once each time this branch enters composition. Scrolling
            // away and back restarts the delay.
            LaunchedEffect(Unit) {
                delay(progressionDelay)
                // Writing this state recomposes the started layer with the new value.
                progression.intValue = viewState.newProgression
            }
            additionalDelayAnimation += 500L
        }

        if (viewState.shouldAnimateToReadyToClaim) {
            LargeCardStartedToReadyToClaimAnimation(
                additionalDelay = additionalDelayAnimation,
                startedContentTranslationYProvider = { startedContentTranslationY.floatValue = it },
                startedContentAlphaProvider = { startedContentAlpha.floatValue = it },
                readyToClaimContentTranslationYProvider = { readyToClaimContentTranslationY.floatValue = it },
                readyToClaimContentAlphaProvider = { readyToClaimContentAlpha.floatValue = it },
                confettiAnimationPlayProvider = { confettiAnimationPlay = it },
                animationPlayProvider = { animationPlay = it }
            )
        }
    } else if (viewState.shouldAnimateToReadyToClaim) {
        // Off screen with a ready-to-claim change pending, the layers are snapped to their
        // view-state values and both plays are stopped. This way a half-run animation does not
        // leave layers shifted or mid-fade.
        startedContentTranslationY.floatValue = 0f
        startedContentAlpha.floatValue = viewState.startedContentAlpha
        readyToClaimContentTranslationY.floatValue = 0f
        readyToClaimContentAlpha.floatValue = viewState.readyToClaimContentAlpha
        confettiAnimationPlay = false
        animationPlay = false
    }

    // Height is width divided by 0.8543689, so a 350 px wide card is about 410 px tall. Clipping
    // comes before clickable and background, so the ripple and fill follow the rounded corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(0.8543689f)
            .clip(RoundedCornerShape(CornerRadius.Large.value))
            .clickable { onCardClicked(viewState.id) }
            .background(MaterialTheme.colors.cardBackground)
    ) {
        // Composed first, so it is drawn beneath every layer. It has no content description.
        AsyncImage(
            model = viewState.backgroundImageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // Children of the Box are drawn in order, later ones on top. Several layers can be visible
        // at once during a cross-fade, each with its own alpha.
        if (viewState.isOptedOutContentVisible) {
            RegularLargeCardOptedOut(
                viewState = viewState,
                onCtaClicked = onCtaClicked,
                onRulesClicked = onRulesClicked,
                modifier = Modifier.fillMaxSize()
                    .graphicsLayer {
                        // The state is read inside the graphicsLayer block, so alpha changes only
                        // redraw the layer instead of recomposing its content.
                        alpha = optedOutContentAlpha.floatValue
                    },
                buttonModifier = buttonModifier,
                rewardModifier = rewardModifier,
                conditionModifier = conditionModifier,
            )
        }

        if (viewState.isStartedContentVisible) {
            RegularLargeCardStarted(
                viewState = viewState,
                progression = progression.intValue,
                onCtaClicked = onCtaClicked,
                onRulesClicked = onRulesClicked,
                onProgressionFinished = { onAction(MissionUiEvent.OnProgressionAnimationFinish(it)) },
                contentTranslationYProvider = { startedContentTranslationY.floatValue },
                modifier = Modifier.fillMaxSize()
                    .graphicsLayer {
                        alpha = startedContentAlpha.floatValue
                    },
            )
        }

        if (viewState.isReadyToClaimContentVisible) {
            // Arguments are positional, so their order must match the callee's parameter order.
            // Unlike the other layers, this one gets no fillMaxSize here.
            LargeCardReadyToClaim(
                viewState.largeCardTopContentViewState,
                viewState.largeCardReadyToClaimViewState,
                confettiAnimationPlay,
                animationPlay,
                onCtaClicked,
                { readyToClaimContentTranslationY.floatValue },
                R.raw.mission_ready_to_claim,
                viewState.iconAnimationResourceIdentifier,
                modifier = Modifier
                    .graphicsLayer {
                        alpha = readyToClaimContentAlpha.floatValue
                    },
            )
        }

        // The opt-in overlay shows only while the transition is pending and the card is visible.
        // When it ends, it reports the card id through onOptedOutToStartedAnimationFinished.
        if (viewState.shouldAnimateToStarted && isCardVisible) {
            MissionCardOptinContent(
                optinTextAnimationResource = viewState.optinTextAnimation,
                optinImageAnimationResource = viewState.iconAnimationResourceIdentifier,
                vibratorHelper = vibratorHelper,
                onAnimationEnd = { onOptedOutToStartedAnimationFinished(viewState.id) }
            )
        }
    }
}

/**
 * Only this layer receives the caller's button, reward and condition modifiers. It uses the top
 * content's own title and the LEGEND_REWARD panel spec, and prefixes both callbacks with the card
 * id.
 */
@Composable
private fun RegularLargeCardOptedOut(
    viewState: RegularLargeCardViewState,
    onCtaClicked: (String, PointF) -> Unit,
    onRulesClicked: (String) -> Unit,
    modifier: Modifier = Modifier,
    buttonModifier: Modifier = Modifier,
    rewardModifier: Modifier = Modifier,
    conditionModifier: Modifier = Modifier,
) {
    // SpaceBetween pins the top content to the top of the card and the bottom content to its
    // bottom.
    Column(
        modifier = modifier
            .withTestTag("RegularLargeCardOptedOut"),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LargeCardTopContent(
            viewState.largeCardTopContentViewState,
            title = viewState.largeCardTopContentViewState.title
        )
        LargeCardBottomContent(
            viewState.missionCardContentViewState,
            MissionCardContentSpecs(MissionPanelType.LEGEND_REWARD),
            buttonModifier = buttonModifier,
            rewardModifier = rewardModifier,
            conditionModifier = conditionModifier,
            onCtaClicked = {
                onCtaClicked(viewState.id, it)
            },
            onRulesClicked = { onRulesClicked(viewState.id) }
        )
    }
}

/**
 * Differs from the opted-out layer by using startedTitle and the locally animated progression, and
 * by sliding its two blocks apart as the offset grows.
 */
@Composable
private fun RegularLargeCardStarted(
    viewState: RegularLargeCardViewState,
    progression: Int,
    onCtaClicked: (String, PointF) -> Unit,
    onRulesClicked: (String) -> Unit,
    onProgressionFinished: (String) -> Unit,
    contentTranslationYProvider: () -> Float,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .withTestTag("RegularLargeCardStarted"),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LargeCardTopContent(
            viewState.largeCardTopContentViewState,
            modifier = Modifier.graphicsLayer {
                // The offset is a fraction of the block's own height: 0.5 on a 200 px top block
                // moves it 100 px up. The bottom block uses the opposite sign, so the two move
                // apart.
                translationY = -contentTranslationYProvider() * size.height
            },
            title = viewState.startedTitle
        )
        LargeCardBottomContent(
            viewState.missionCardContentViewState.copy(progression = progression),
            MissionCardContentSpecs(MissionPanelType.LEGEND_REWARD),
            modifier = Modifier
                .graphicsLayer {
                    translationY = contentTranslationYProvider() * size.height
                },
            onCtaClicked = { onCtaClicked(viewState.id, it) },
            onRulesClicked = { onRulesClicked(viewState.id) },
            onProgressionFinished = { onProgressionFinished(viewState.id) }
        )
    }
}
