/*
 * Draws a fixed-height promo card for one popular boosted-odds selection from a
 * BoostedOddsViewState.Popular. A cropped background image sits at the bottom, a looping Lottie
 * animation is drawn over it, and a column of content sits on top. The column holds the title, the
 * event banner, the selection name and the odds button. The title is drawn plain, wrapped in a
 * countdown border, or left out, depending on timerViewState. Clicking the odds button sends the
 * selection id and the button position, passed through OffsetUtils.offsetByHalfSize, to
 * onOddsClick.
 */
package com.jaldavex.feature.peltarix.ui.popular

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.boost.ui.BoostedOddsViewState
import peltarix.R
import app.boost.ui.TimerState
import app.boost.ui.amberColor
import app.boost.ui.coralColor
import app.boost.ui.creamColor
import app.boost.ui.darkGreenColor
import app.boost.ui.goldColor
import app.boost.ui.greenColor
import app.boost.ui.paleYellowColor
import app.boost.ui.peachColor
import app.boost.ui.pinkColor
import app.boost.ui.redColor
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jaldavex.compose.extensions.testTag
import com.jaldavex.compose.surroundingbox.BorderStyle
import com.jaldavex.compose.surroundingbox.SurroundingBox
import com.jaldavex.compose.surroundingbox.BorderViewState
import com.jaldavex.compose.timer.TimerComponent
import com.jaldavex.core.event.ui.banner.EventBannerComponent
import com.jaldavex.tactics.odds.BoostedOddsButton
import com.jaldavex.tactics.timer.TimerType
import designsystem.Radius
import theme.Spacing
import designsystem.bannerBackgroundColor
import designsystem.body16Regular
import designsystem.boostTitleStyle
import designsystem.highlightColor
import designsystem.textColor
import designsystem.titleStyle
import app.ui.format.OffsetUtils
import strings.localizedString

/**
 * Box children are drawn in declaration order, so the image is at the bottom, the animation is
 * over it, and the column is on top of both.
 */
@Composable
fun PopularBoostedOddsComponent(
    viewState: BoostedOddsViewState.Popular,
    onOddsClick: (selectionId: Long, position: IntOffset) -> Unit,
    modifier: Modifier = Modifier,
) {
    // In Compose, an infinite coordinate in a linear gradient is replaced by the drawing size.
    // This gradient therefore runs from the bottom-left corner to the top-right corner of whatever
    // the border is drawn on.
    val borderBrush =
        Brush.linearGradient(
            colors =
                listOf(
                    MaterialTheme.colors.greenColor,
                    MaterialTheme.colors.amberColor,
                    MaterialTheme.colors.goldColor,
                    MaterialTheme.colors.darkGreenColor,
                ),
            start = Offset(0f, Float.POSITIVE_INFINITY),
            end = Offset(Float.POSITIVE_INFINITY, 0f),
        )
    // The same radius shapes the card and the timer's gradient border, so both corners line up.
    val cardRadius = Radius.Large
    val shape = RoundedCornerShape(cardRadius.value)
    // The composition is loaded from a raw resource, and the animation shows nothing until it has
    // loaded. With IterateForever, progress wraps back to the start after each run and never stops
    // while the card is composed.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.popular_boosted_odds))
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever,
    )
    // This width is shared by the outer card border and the timer's gradient border.
    val borderWidth = 1.dp

    // The card height is fixed at 272dp. The clip comes before the border so the image and
    // animation corners are cut to the same rounded shape that the border outlines.
    Box(
        modifier =
            modifier
                .height(272.dp)
                .clip(shape)
                .border(borderWidth, borderBrush, shape),
    ) {
        // The image is decorative, so it has no content description. Crop fills the whole card
        // without distortion and trims whatever overflows.
        AsyncImage(
            model = viewState.backgroundUrl,
            contentDescription = null,
            modifier =
                Modifier
                    .fillMaxSize()
                    .testTag("PopularPeltaRixBackground"),
            contentScale = ContentScale.Crop,
        )

        // FillBounds stretches the animation on each axis to the card size, so it can lose its
        // aspect ratio.
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )

        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(Spacing.Medium.value),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The context is read here, during composition, because the click lambda below runs
            // later, where composition locals cannot be read.
            val context = LocalContext.current

            // Only None and Visible draw a title. Any other TimerState value falls into the empty
            // branch and the card has no title at all.
            when (viewState.timerViewState) {
                // The negative offset moves the title up by Spacing.Small without changing the
                // space it takes in the column.
                TimerState.None ->
                    BoostedOddsTitle(
                        title = viewState.title,
                        modifier = Modifier.offset(y = -Spacing.Small.value),
                    )

                is TimerState.Visible ->
                    SurroundingBox(
                        borderViewState =
                            BorderViewState.Gradient(
                                width = borderWidth,
                                cornerRadius = cardRadius.value,
                                leftCircleEdgeViewState =
                                    BorderStyle.Visible(
                                        radius = 3.dp,
                                        color = MaterialTheme.colors.highlightColor,
                                    ),
                                rightCircleEdgeViewState = BorderStyle.Hidden,
                                brush =
                                    Brush.sweepGradient(
                                        0f to Color.Transparent,
                                        0.08f to Color.Transparent,
                                        0.4f to MaterialTheme.colors.redColor,
                                        0.55f to MaterialTheme.colors.coralColor,
                                        0.65f to MaterialTheme.colors.redColor,
                                        0.8f to Color.Transparent,
                                    ),
                            ),
                        surroundedContent = {
                            TimerComponent(
                                endTime = (viewState.timerViewState as TimerState.Visible).endTimer,
                                timerType = TimerType.DEFAULT,
                                onTimerFinished = {},
                                showTimerIcon = false,
                            )
                        },
                        content = {
                            BoostedOddsTitle(
                                title = viewState.title,
                                modifier =
                                    Modifier
                                        .padding(horizontal = Spacing.Xsmall.value)
                                        .padding(bottom = Spacing.Medium.value),
                            )
                        },
                    )

                else -> {}
            }

            // This fixed gap separates the title block from the banner.
            Spacer(modifier = Modifier.height(Spacing.Xlarge.value))

            // The banner background is painted before the padding, so the coloured rounded area
            // includes the padding around the banner content.
            EventBannerComponent(
                viewState = viewState.eventBannerViewState,
                modifier =
                    Modifier
                        .background(
                            MaterialTheme.colors.bannerBackgroundColor,
                            RoundedCornerShape(Radius.Small.value),
                        ).padding(horizontal = Spacing.Xxsmall.value, vertical = Spacing.Xxxsmall.value),
            )

            // The spacers above and below the weighted box keep fixed gaps, and only the selection
            // name area grows or shrinks.
            Spacer(modifier = Modifier.height(Spacing.Medium.value))

            // Takes the remaining height so the odds button stays at the bottom
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center,
            ) {
                // A long selection name wraps to at most two lines and is then cut with an
                // ellipsis.
                Text(
                    text = viewState.selectionName,
                    modifier = Modifier.testTag("PopularPeltaRixSelectionName"),
                    color = MaterialTheme.colors.textColor,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = body16Regular,
                )
            }

            Spacer(modifier = Modifier.height(Spacing.Small.value))

            // The id always comes from viewState.selectionId, not from the button. The position
            // the button reports is adjusted with the context captured earlier before it reaches
            // onOddsClick.
            BoostedOddsButton(
                viewState = viewState.buttonViewState,
                onClick = { position ->
                    onOddsClick(
                        viewState.selectionId,
                        OffsetUtils.offsetByHalfSize(position, context),
                    )
                },
            )
        }
    }
}

/**
 * Stacks two centred texts in one Box: the uppercase title and a gradient-filled boost word moved
 * down by Spacing.Xlarge. Offset does not change measured size, so the boost word can extend below
 * the Box's bounds and overlap what follows.
 */
@Composable
private fun BoostedOddsTitle(
    title: String,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // The gradient runs left to right across the boost text, from pink through peach and pale
        // yellow to cream.
        val boostBrush =
            Brush.horizontalGradient(
                listOf(
                    MaterialTheme.colors.pinkColor,
                    MaterialTheme.colors.peachColor,
                    MaterialTheme.colors.paleYellowColor,
                    MaterialTheme.colors.creamColor,
                ),
            )

        // Kotlin's uppercase() is locale-invariant, so the title's case mapping does not follow
        // the device language. The title is kept to one line.
        Text(
            text = title.uppercase(),
            modifier = Modifier.testTag("PopularPeltaRixTitle"),
            color = MaterialTheme.colors.textColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = titleStyle,
        )

        // The style's brush fills the text with the horizontal gradient, which is why no plain
        // colour is passed here, unlike the title.
        Text(
            text = localizedString(R.string.popular_boosted_odds_boost, "BOOOOST").uppercase(),
            modifier = Modifier.offset(y = Spacing.Xlarge.value),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = boostTitleStyle().copy(brush = boostBrush),
        )
    }
}
