/*
 * Draws a pre-live "match of the day" event card as a single stack of layers. A full-size
 * background image is covered by a banner overlay and the banner, and a bottom-anchored column
 * holds a foreground image, the scoreboard and the footer. Everything shown comes from one
 * MatchOfTheDayViewStateWithoutActions. The three click callbacks are not used here and are only
 * handed on to the footer.
 */
package com.jaldavex.core.event.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.jaldavex.core.scoreboard.ui.component.ScoreboardComponent
import com.jaldavex.core.scoreboard.ui.component.largeSize
import designsystem.Spacing
import app.offer.match.MatchViewState.MatchViewStateWithoutActions.MatchOfTheDayViewStateWithoutActions

@Composable
internal fun EventCardPreLiveMatchOfTheDayComponent(
    viewState: MatchOfTheDayViewStateWithoutActions,
    onOddsClick: (matchIdentifier: Long, oddsOffset: IntOffset) -> Unit,
    onEmptyMarketClick: (matchIdentifier: Long) -> Unit,
    onSuspendedOddsClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Box draws its children in declaration order, so each later child paints over the earlier
    // ones: image, then overlay, then banner, then the bottom column.
    Box(modifier = modifier) {
        // fillMaxSize with Crop scales the image to cover the whole card and cuts off whatever
        // overflows; a null contentDescription leaves it out of accessibility announcements.
        AsyncImage(
            model = viewState.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.TopCenter),
            contentScale = ContentScale.Crop
        )
        // The overlay sits between the background image and the banner, so it covers only the
        // image and not the banner text.
        EventCardBannerOverlay(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
        )
        EventCardBannerComponent(
            viewState.bannerViewState,
            Modifier
                .fillMaxWidth()
                .padding(Spacing.Small.value)
                .align(Alignment.TopCenter)
        )
        // The column is anchored to the bottom edge, so the image above shows through wherever the
        // column's content does not reach.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.Xsmall.value)
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.spacedBy(Spacing.Small.value),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 72.dp horizontal padding narrows the space this image gets, and FillWidth scales
            // it to that width, so its height follows the image's own aspect ratio.
            AsyncImage(
                model = viewState.foregroundImageUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 72.dp),
                contentScale = ContentScale.FillWidth
            )
            // The fixed largeSize keeps this row the same size whatever the scoreboard
            // shows; wrapContentHeight centres shorter content vertically inside it.
            ScoreboardComponent(
                viewState = viewState.scoreboardViewState,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(largeSize)
                    .wrapContentHeight(Alignment.CenterVertically),
            )
            // The whole viewState is passed on, and onSuspendedOddsClick is forwarded under the
            // footer's name onSuspendedMarketClick.
            EventCardFooterComponent(
                viewState = viewState,
                onOddsClick = onOddsClick,
                onEmptyMarketClick = onEmptyMarketClick,
                onSuspendedMarketClick = onSuspendedOddsClick,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
