/*
 * Draws a mission banner: a cropped background image, dimmed by a flat overlay and a bottom
 * gradient, with header and body content stacked on top. RegularBannerComponent reads state from
 * RegularBannerViewModel and passes it into the private RegularBanner, which draws the image and
 * hands the same state and callbacks down to RegularBannerContent. The content switches between a
 * finished layout and an ongoing one based only on the banner's timer. User actions flow back up
 * as plain lambdas that call into the view model.
 */
package com.jaldavex.mission.ui.banners.regulars

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.jaldavex.compose.image.drawBottomOverlay
import com.jaldavex.compose.timer.TimerComponent
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.mission.MissionStrings
import com.jaldavex.mission.ui.widget.LargeCardBottomContent
import com.jaldavex.mission.ui.widget.MissionCardContentSpecs
import com.jaldavex.mission.ui.widget.MissionCardContentViewState
import com.jaldavex.mission.ui.widget.MissionPanelType
import com.jaldavex.tactics.tags.Tag
import com.jaldavex.tactics.tags.TagDecoration
import com.jaldavex.tactics.tags.TagSize
import com.jaldavex.tactics.tags.TagSpecs
import com.jaldavex.tactics.tags.TagStyle
import com.jaldavex.tactics.tags.TagViewState
import com.jaldavex.tactics.timer.TimerType
import config.ResourceIds
import palette.overlayGradientBottomColor
import text.stringResourceWithPreview
import theme.ExtendedSpacing
import theme.IconSize
import theme.backgroundColor
import theme.overlayColor
import kotlin.time.Duration.Companion.milliseconds

@Composable
private fun RegularBanner(
    viewState: RegularBannerViewState,
    modifier: Modifier = Modifier,
    onCloseClicked: () -> Unit = {},
    onRulesClicked: () -> Unit = {},
    onProgressionFinished: () -> Unit = {},
) {
    // These colors are read here, in composable scope, because the drawWithContent lambda below is
    // not composable and cannot access MaterialTheme.
    val overlayColor = MaterialTheme.colors.overlayColor
    val overlayBottomColor = MaterialTheme.colors.overlayGradientBottomColor
    // Box stacks its children in order, so the content below is drawn over the image.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colors.backgroundColor),
    ) {
        // matchParentSize lets the image take the Box's size without affecting it, so the Box is
        // sized by the content. The image is decorative, so it has no content description.
        AsyncImage(
            model = viewState.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .matchParentSize()
                .drawWithContent {
                    // The image is drawn first, then the flat overlay, then the bottom gradient.
                    // Reversing this order would hide the overlays under the image.
                    drawContent()
                    drawRect(color = overlayColor)
                    drawBottomOverlay(
                        color = overlayBottomColor,
                        bottomOffset = 0.2f,
                    )
                },
            contentScale = ContentScale.Crop,
        )
        RegularBannerContent(
            viewState = viewState,
            onCloseClicked = onCloseClicked,
            onRulesClicked = onRulesClicked,
            onProgressionFinished = onProgressionFinished,
        )
    }
}

@Composable
internal fun RegularBannerComponent(
    viewModel: RegularBannerViewModel,
    modifier: Modifier = Modifier,
) {
    // The view model's state is delegated here, so each recomposition reads its latest value.
    val viewState by viewModel.viewStatesAsState()
    // Closing the banner calls the view model's onDisplayed, and tapping the rules calls
    // onClicked.
    RegularBanner(
        viewState = viewState,
        modifier = modifier,
        onCloseClicked = viewModel::onDisplayed,
        onRulesClicked = viewModel::onClicked,
        onProgressionFinished = { viewModel.clearProgression() },
    )
}

@Composable
private fun RegularBannerContent(
    viewState: RegularBannerViewState,
    modifier: Modifier = Modifier,
    onCloseClicked: () -> Unit = {},
    onRulesClicked: () -> Unit = {},
    onProgressionFinished: () -> Unit = {},
) {
    // Only RegularBannerTimer.Finished counts as finished. Every other timer value is treated as
    // ongoing.
    val isFinished = viewState.timer == RegularBannerTimer.Finished
    val isOngoing = !isFinished
    Column(
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 140.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(ExtendedSpacing.Small.value),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // When finished, the header shows only the positive tag, with no timer and no close
            // button.
            if (isFinished) {
                Tag(
                    viewState = TagViewState(
                        text = stringResourceWithPreview(MissionStrings.finished, "Finished"),
                        specs = TagSpecs(
                            type = TagStyle.POSITIVE,
                            size = TagSize.LARGE,
                            decoration = TagDecoration.ResourceIcon(
                                resId = ResourceIds.complete,
                            ),
                        ),
                    ),
                )
            } else {
                // endLocalTimestamp is read as a millisecond count and turned into a Duration for
                // the countdown.
                TimerComponent(
                    endTime = viewState.endLocalTimestamp.milliseconds,
                    timerType = TimerType.DEFAULT,
                    // nothing to do when the timer ends
                    onTimerFinished = {},
                )
                // The weighted spacer takes the remaining row width, which pushes the close button
                // to the end.
                Spacer(modifier = Modifier.weight(1f))
                IconButton(
                    onClick = onCloseClicked,
                    modifier = Modifier.size(IconSize.Medium.value),
                ) {
                    Icon(
                        imageVector = ImageVector.vectorResource(ResourceIds.close),
                        contentDescription = null,
                    )
                }
            }
        }
        // segmentCount becomes the maximum progression. The progress bar and the conditions
        // (stake, odds, selections) are shown only while the banner is ongoing, and the pending
        // label follows its own flag from the state.
        LargeCardBottomContent(
            viewState = MissionCardContentViewState(
                label = viewState.text,
                progression = viewState.progression,
                pendingProgression = viewState.pendingProgression,
                maxProgression = viewState.segmentCount,
                isProgressBarVisible = isOngoing,
                isPendingLabelVisible = viewState.isPendingLabelVisible,
                cta = viewState.ctaLabel,
                isConditionsVisible = isOngoing,
                minStake = viewState.minStake,
                minOdds = viewState.minOdds,
                minSelectionsCount = viewState.minSelectionsCount,
            ),
            specs = MissionCardContentSpecs(
                type = MissionPanelType.LEGEND,
            ),
            onRulesClicked = onRulesClicked,
            onProgressionFinished = onProgressionFinished,
        )
    }
}
