/*
 * Draws a live match-of-the-day card as layers stacked in one Box: a cropped background image, a
 * bottom gradient, an optional pulse indicator, a top banner shade with the banner over it, and a
 * bottom column holding the foreground image, scoreboard and odds footer. Children paint in
 * declaration order, so each later layer covers the earlier ones. The card's measured size is kept
 * in remembered state, written after each layout and read by the pulse overlay's offset. The click
 * callbacks are handed unchanged to the footer.
 */
package com.jaldavex.core.event.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.jaldavex.core.scoreboard.ui.component.ScoreboardComponent
import com.jaldavex.core.scoreboard.ui.component.largeSize
import app.offer.match.MatchViewState.ActionableMatchViewState.MatchOfTheDayActionableViewState
import theme.ExtendedSpacing

/**
 * Callers supply the card's size through modifier; the children fill or align against whatever
 * bounds it gives.
 */
@Composable
fun EventCardLiveMatchOfTheDayComponent(
    viewState: MatchOfTheDayActionableViewState,
    onOddsClick: (outcomeId: Long, globalOffset: IntOffset) -> Unit,
    onEmptyMarketClick: (eventId: Long) -> Unit,
    onSuspendedOddsClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Starts at zero, so until the first layout reports a size the pulse offset is (0, 0).
    var cardSize by remember {
        mutableStateOf(IntSize.Zero)
    }
    // The size arrives in pixels, the same unit the pulse offset expects, so no density conversion
    // is needed.
    Box(
        modifier = modifier.onGloballyPositioned { cardSize = it.size },
        contentAlignment = Alignment.TopStart
    ) {
        // background picture, fills the whole card
        AsyncImage(
            model = viewState.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.TopCenter),
            contentScale = ContentScale.Crop
        )

        // Covers the bottom 60% of the card, under the column content, so the scoreboard and odds
        // sit on a darkened area rather than on the raw photo.
        EventCardLiveOverlay(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.6f)
                .align(Alignment.BottomCenter)
        )

        // Pulse icon when there is in-play streaming
        if (viewState.hasStreaming) {
            // matchParentSize gives the overlay the card's bounds, then the offset moves it by
            // half the card: a 400×300 px card gives (200, 150), placing the overlay's top-left
            // corner at the centre. The lambda reads cardSize during placement, so a size change
            // only re-places it.
            EventCardPulseOverlay(
                modifier = Modifier
                    .matchParentSize()
                    .offset {
                        // put indicator at the card center
                        IntOffset(
                            cardSize.width / 2,
                            cardSize.height / 2,
                        )
                    },
            )
        }

        // Declared before the banner so the shade paints under it.
        EventCardBannerOverlay(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
        )

        // banner at the top of the card
        EventCardBannerComponent(
            viewState = viewState.bannerViewState,
            modifier = Modifier
                .fillMaxWidth()
                .padding(ExtendedSpacing.Small.dp)
                .align(Alignment.TopCenter)
        )

        // Foreground picture, scoreboard and odds are vertically stacked at the bottom of the card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(ExtendedSpacing.Xsmall.dp)
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.spacedBy(ExtendedSpacing.Small.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The 72 dp side padding narrows the image; FillWidth scales it to that width and
            // keeps its aspect ratio, so its height follows the source image.
            AsyncImage(
                model = viewState.foregroundImageUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 72.dp),
                contentScale = ContentScale.FillWidth
            )
            // The fixed largeSize slot keeps the row height steady, and wrapContentHeight centres
            // a shorter scoreboard inside it.
            ScoreboardComponent(
                viewState = viewState.scoreboardViewState,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(largeSize)
                    .wrapContentHeight(Alignment.CenterVertically)
            )

            // Odds
            EventCardFooterComponent(
                viewState = viewState,
                onOddsClick = onOddsClick,
                onEmptyMarketClick = onEmptyMarketClick,
                onSuspendedMarketClick = onSuspendedOddsClick,
                modifier = Modifier
                    .fillMaxWidth()
            )
        }
    }
}
