/*
 * Shows a goal-scorer banner that slides down from the top, plays a feedback effect and a logo
 * animation, then reveals a line of text with a thunder animation that shifts sideways until a
 * close icon appears. ZenvazaNotificationComponent reads the view model's states and passes them,
 * with the view model's onAction, to the private ZenvazaNotification, which sends
 * NotificationEvent values back on clicks. The reveal runs as a chain of thresholds: visibility
 * starts the logo, the logo at 95% shows the content, the thunder at 50% starts a 5-second shift,
 * and the shift at 99% shows the close icon.
 */
package com.jaldavex.feature.zenvaza.ui.notification

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.extensions.TaggedString
import com.jaldavex.compose.extensions.clickableWithoutIndication
import com.jaldavex.compose.widget.TaggedText
import com.jaldavex.feature.zenvaza.ui.common.zenvazaTextTags
import theme.IconSize
import designsystem.Spacing
import designsystem.bodyTextStyle
import designsystem.iconTint
import effects.Effects
import feedback.FeedbackPlayer
import feedback.defaultFeedbackOptions
import icons.R as IconsR
import zenvaza.R
import sankastyle.notificationText
import strings.localizedString

/**
 * Draws the banner for one view state and sends a banner click or close click to onAction; it
 * keeps no state beyond what its remember calls hold.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalTextApi::class)
@Composable
private fun ZenvazaNotification(
    viewState: ZenvazaNotificationViewState,
    onAction: (NotificationEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // Keyed on viewState.isVisible, so a new state holding the current flag is made each time the
    // flag changes.
    val isNotificationVisible by remember(viewState.isVisible) { mutableStateOf(viewState.isVisible) }

    val context = LocalContext.current

    // Loads the logo from the raw resource id named by the view state; it stays null until loading
    // ends.
    val logoComposition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(viewState.logoResourceIdentifier)
    )

    // Keyed on visibility, so each show or hide resets this to false and the logo only plays again
    // once the effect below sets it.
    var isLogoPlaying by remember(isNotificationVisible) { mutableStateOf(false) }

    // Runs again on every visibility change; when the banner hides it does nothing, so feedback
    // plays only when it appears.
    LaunchedEffect(isNotificationVisible) {
        if (isNotificationVisible) {
            FeedbackPlayer.play(context, Effects.notification(), defaultFeedbackOptions())
            isLogoPlaying = true
        }
    }

    // The offset is minus the banner's own height, so it slides in from just above its slot and
    // leaves the same way, 300 ms each way.
    AnimatedVisibility(
        visible = isNotificationVisible,
        enter = slideInVertically(
            animationSpec = tween(durationMillis = 300),
            initialOffsetY = { -it }
        ),
        exit = slideOutVertically(
            animationSpec = tween(durationMillis = 300),
            targetOffsetY = { -it }
        )
    ) {
        // Fixed at 88 dp with the background cropped from its top-left corner; a tap anywhere on
        // the box reports a notification click.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(88.dp)
                .paint(
                    painter = painterResource(R.drawable.zenvaza_notification_background),
                    alignment = Alignment.TopStart,
                    contentScale = ContentScale.Crop
                )
                .clickable {
                    onAction(NotificationEvent.OnNotificationClicked.INSTANCE)
                },
            contentAlignment = Alignment.BottomStart
        ) {
            // With restartOnPlay, progress starts over from the beginning each time isLogoPlaying
            // turns true.
            val logoProgression by animateLottieCompositionAsState(
                composition = logoComposition,
                isPlaying = isLogoPlaying,
                restartOnPlay = true
            )

            // derivedStateOf only changes when the threshold is crossed, so a progress of 0.94
            // keeps the content hidden and 0.95 shows it, without recomposing on every frame.
            val showContent by remember(isLogoPlaying) {
                derivedStateOf { logoProgression >= 0.95f }
            }

            LottieAnimation(
                composition = logoComposition,
                progress = { logoProgression },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = Spacing.Xsmall.value),
                contentScale = ContentScale.Crop
            )

            // The content starts offset by its full width, entering from the right while fading in
            // over 500 ms, inside a 44 dp band.
            AnimatedVisibility(
                visible = showContent,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp),
                enter = fadeIn() + slideInHorizontally(
                    animationSpec = tween(durationMillis = 500),
                    initialOffsetX = { it }
                )
            ) {
                Box(contentAlignment = Alignment.Center) {
                    // Holds how many pixels the text row is wider than its parent;
                    // onGloballyPositioned writes it and graphicsLayer reads it.
                    var contentWidth by remember { mutableIntStateOf(0) }

                    // Fraction from 0 to 1 of contentWidth by which the row is shifted left.
                    val contentTranslateAnimation = remember { Animatable(0f) }

                    // The close icon appears once the shift is at least 99% done.
                    val showCloseIcon by remember {
                        derivedStateOf { contentTranslateAnimation.value >= 0.99f }
                    }

                    val thunderComposition by rememberLottieComposition(
                        LottieCompositionSpec.RawRes(R.raw.zenvaza_thunder)
                    )

                    // Called with only a composition, so the thunder plays through once when it
                    // has loaded.
                    val thunderProgression by animateLottieCompositionAsState(thunderComposition)

                    // Becomes true when the thunder is halfway through, which starts the shift
                    // below.
                    val launchContentTranslationAnimation by remember {
                        derivedStateOf { thunderProgression >= 0.5f }
                    }

                    val textStyle = bodyTextStyle.copy(
                        fontWeight = FontWeight.ExtraBold,
                        fontStyle = FontStyle.Italic,
                        textMotion = TextMotion.Animated
                    )

                    // Shifts the row over 5000 ms once the flag is true; a false flag leaves it
                    // where it is.
                    LaunchedEffect(launchContentTranslationAnimation) {
                        if (launchContentTranslationAnimation) {
                            contentTranslateAnimation.animateTo(
                                targetValue = 1f,
                                animationSpec = tween(durationMillis = 5000)
                            )
                        }
                    }

                    // The row's measured size includes its start and end padding, since
                    // onGloballyPositioned sits before padding in the chain, so the 48 dp at the
                    // end is part of the overflow that gets shifted into view.
                    Row(
                        modifier = Modifier
                            .basicMarquee(iterations = 0)
                            .onGloballyPositioned {
                                // Width by which the content overflows its parent
                                contentWidth = it.size.width - (it.parentCoordinates?.size?.width ?: 0)
                            }
                            .graphicsLayer {
                                // For example, a 900 px row in a 600 px parent has contentWidth
                                // 300, so at 0.5 it moves 150 px left and at 1 it moves 300 px,
                                // bringing its end edge to the parent's end.
                                translationX = -contentTranslateAnimation.value * contentWidth
                            }
                            .padding(start = Spacing.Small.value, end = 48.dp)
                            .align(Alignment.CenterStart),
                        horizontalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.value),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The goal scorer text is passed as an argument and styled by the tags
                        // from zenvazaTextTags; the last argument is a literal English template
                        // that wraps the scorer in a sankacolor tag, and the whole result is
                        // uppercased.
                        TaggedText(
                            TaggedString(
                                localizedString(
                                    R.string.zenvaza_notification_goal_scorer,
                                    arrayOf<Any>(viewState.goalScorer),
                                    "<sankacolor>${viewState.goalScorer}</sankacolor> goal scorer"
                                ).uppercase(),
                                zenvazaTextTags()
                            ),
                            color = MaterialTheme.colors.notificationText,
                            maxLines = 1,
                            style = textStyle
                        )
                        // Draws the thunder between the two texts at a width of 32 dp, using the
                        // progress driven above.
                        LottieAnimation(
                            thunderComposition,
                            modifier = Modifier.width(32.dp)
                        )
                        // Second sentence, uppercased, with the same style and one line as the
                        // first.
                        Text(
                            text = localizedString(
                                R.string.zenvaza_notification_goal_period_boost,
                                "boost your winnings for free by adding the goal period"
                            ).uppercase(),
                            color = MaterialTheme.colors.notificationText,
                            maxLines = 1,
                            style = textStyle
                        )
                    }

                    // Aligned to the box's end, over the right part of the row, and enters from
                    // the right with a 350 ms fade and slide.
                    AnimatedVisibility(
                        visible = showCloseIcon,
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = Spacing.Small.value),
                        enter = fadeIn(animationSpec = tween(durationMillis = 350)) + slideInHorizontally(
                            animationSpec = tween(durationMillis = 350),
                            initialOffsetX = { it }
                        )
                    ) {
                        // No content description is given, so accessibility services get no label
                        // for this icon.
                        Icon(
                            painter = painterResource(IconsR.drawable.ic_close),
                            contentDescription = null,
                            tint = MaterialTheme.colors.iconTint,
                            modifier = Modifier
                                .size(IconSize.Medium.value)
                                .clickableWithoutIndication(remember { MutableInteractionSource() }) {
                                    // Uses clickableWithoutIndication with a remembered
                                    // interaction source and reports a close click instead of the
                                    // banner click.
                                    onAction(NotificationEvent.OnCloseClicked.INSTANCE)
                                }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Public entry point that links ZenvazaNotification to a view model.
 */
@Composable
fun ZenvazaNotificationComponent(
    viewModel: ZenvazaNotificationViewModel,
    modifier: Modifier = Modifier
) {
    // Recomposes whenever the view model sends a new view state.
    val viewState by viewModel.viewStatesAsState()

    ZenvazaNotification(
        viewState = viewState,
        onAction = viewModel::onAction,
        modifier = modifier
    )
}
