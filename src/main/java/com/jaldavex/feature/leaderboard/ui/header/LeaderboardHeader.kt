/*
 * Renders a fixed-height leaderboard banner from a LeaderboardHeaderViewState, and while loading
 * it replaces the whole banner with a ChallengeLoader of the same 172dp height. Otherwise a Box
 * stacks three layers: a cropped background image with a flat overlay and a bottom gradient drawn
 * over it, a top row with the timer status, participant count and help button, and a single-line
 * centered title pinned to the bottom. The timer area switches on the sealed TimerState, and only
 * the in-progress case passes onTimerFinished to the countdown. The header keeps no state of its
 * own, so it changes only when the caller supplies a new view state.
 */
package com.jaldavex.feature.leaderboard.ui.header

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.image.drawBottomOverlay
import com.jaldavex.compose.timer.TimerComponent
import com.jaldavex.core.challenge.ui.loader.ChallengeLoader
import com.jaldavex.feature.leaderboard.ui.LeaderboardStrings
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonConfig
import com.jaldavex.tactics.buttons.ButtonModel
import com.jaldavex.tactics.buttons.ButtonSize2
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.tags.Tag
import com.jaldavex.tactics.tags.TagDecoration
import com.jaldavex.tactics.tags.TagSize
import com.jaldavex.tactics.tags.TagSpecs
import com.jaldavex.tactics.tags.TagStyle
import com.jaldavex.tactics.tags.TagViewState
import com.jaldavex.tactics.timer.TimerType
import palette.overlayGradientBottomColor
import icons.IconRes
import androidx.compose.ui.res.painterResource
import images.ImageRes
import resources.stringResourceStateWithPreview
import strings.stringResource
import theme.Spacing
import theme.labelStyle
import theme.overlay
import theme.textPrimary
import theme.textSecondary
import theme.titleStyle
import theme.valueStyle

/**
 * Every visual choice comes from viewState; the two callbacks are only forwarded,
 * onHelpButtonClick to the help button and onTimerFinished to the countdown.
 */
@Composable
fun LeaderboardHeader(
    viewState: LeaderboardHeaderViewState,
    onHelpButtonClick: () -> Unit,
    onTimerFinished: () -> Unit,
    modifier: Modifier = Modifier
) {
    when {
        // Both branches use the same 172dp height, so content below the header keeps its position
        // when loading ends and the real banner appears.
        viewState.isLoadingVisible ->
            ChallengeLoader(
                modifier =
                    modifier
                        .fillMaxWidth()
                        .height(172.dp)
            )

        else -> {
            // Theme colors are read here during composition because the drawWithCache lambda below
            // runs in the draw phase, where composable reads such as MaterialTheme.colors cannot
            // be made.
            val overlayColor = MaterialTheme.colors.overlay
            val overlayGradientColor = MaterialTheme.colors.overlayGradientBottomColor
            Box(
                modifier = modifier
                    .fillMaxWidth()
                    .height(172.dp)
            ) {
                AsyncImage(
                    model = viewState.headerBackground,
                    contentDescription = null,
                    placeholder = painterResource(ImageRes.headerPlaceholder),
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.TopStart)
                        .drawWithCache {
                            // Draw order matters: drawContent paints the loaded image or
                            // placeholder first, then the flat overlay color covers the full
                            // bounds, then drawBottomOverlay paints on top of both; drawing the
                            // tint before the content would leave it hidden under the image.
                            onDrawWithContent {
                                drawContent()
                                drawRect(overlayColor)
                                drawBottomOverlay(color = overlayGradientColor)
                            }
                        }
                )

                // The Row sits at the top of the Box with small top and side padding; the timer
                // status is placed first, so it stays at the left edge.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .padding(top = Spacing.Small.size)
                        .padding(horizontal = Spacing.Small.size)
                        .align(Alignment.TopCenter)
                        .withTestTag("LeaderboardHeaderParticipants")
                ) {
                    // The when is exhaustive over the sealed TimerState, so adding a new state
                    // requires a new branch here: a live countdown for InProgress, a
                    // cancelled-style tag for Expired and a positive tag for Finished.
                    when (val timer = viewState.timer) {
                        is TimerState.InProgress -> {
                            TimerComponent(
                                endTime = timer.endTime,
                                timerType = TimerType.DEFAULT,
                                onTimerFinished = onTimerFinished
                            )
                        }
                        // Expired and Finished are matched by equality rather than with is,
                        // because each is a single object instance.
                        TimerState.Expired -> {
                            Tag(
                                viewState = TagViewState(
                                    text = stringResource(LeaderboardStrings.expired, "Expired"),
                                    specs = TagSpecs(
                                        type = TagStyle.CANCELLED,
                                        size = TagSize.LARGE,
                                        decoration = TagDecoration.ResourceIcon(IconRes.expired),
                                    )
                                )
                            )
                        }
                        TimerState.Finished -> {
                            Tag(
                                viewState = TagViewState(
                                    text = stringResource(LeaderboardStrings.finished, "Finished"),
                                    specs = TagSpecs(
                                        type = TagStyle.POSITIVE,
                                        size = TagSize.LARGE,
                                        decoration = TagDecoration.ResourceIcon(IconRes.finished),
                                    )
                                )
                            )
                        }
                    }

                    // The weighted Spacer takes all leftover width in the Row, which pushes the
                    // participant count and help button to the right edge whatever the timer's
                    // width.
                    Spacer(modifier = Modifier.weight(1f))

                    if (viewState.isPlayerCountVisible) {
                        Row {
                            // Both texts use alignByBaseline, so the label and value line up on a
                            // shared text baseline even though they use different styles.
                            Text(
                                text = stringResource(LeaderboardStrings.participants, "Participants"),
                                modifier = Modifier
                                    .padding(end = Spacing.Xxsmall.size)
                                    .alignByBaseline(),
                                color = MaterialTheme.colors.textSecondary,
                                style = labelStyle,
                            )

                            Text(
                                text = stringResourceStateWithPreview(viewState.playerCount, ""),
                                modifier = Modifier.alignByBaseline(),
                                color = MaterialTheme.colors.textPrimary,
                                style = valueStyle,
                            )
                        }
                    }

                    // The help button comes last in the Row, and its start padding separates it
                    // from the participant count when both are shown.
                    if (viewState.isHelpButtonVisible) {
                        Button(
                            model = ButtonModel(
                                ButtonConfig(
                                    icon = IconRes.help,
                                    type = IconButtonType.GHOST_PRIMARY_ALT,
                                    size = ButtonSize2.SMALL
                                )
                            ),
                            modifier = Modifier.padding(start = Spacing.Small.size),
                            onClick = onHelpButtonClick,
                        )
                    }
                }

                // The title is anchored to the bottom center over the gradient, limited to one
                // line with an ellipsis, and centered across the full width inside the horizontal
                // padding.
                Text(
                    text = viewState.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Spacing.Small.size)
                        .padding(bottom = Spacing.Small.size)
                        .align(Alignment.BottomCenter)
                        .withTestTag("LeaderboardHeaderTitle"),
                    color = MaterialTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = titleStyle,
                )
            }
        }
    }
}
