/*
 * Renders a live event card as a 16:9 thumbnail with layers stacked over it in a Box. Each child
 * sets its own zIndex, so the values, not the declaration order, decide what draws on top. From
 * the bottom up the layers are the image, the top banner and its shading, the border image, the
 * bottom shading, and then the scoreboard and footer column. The three click callbacks are not
 * used here and pass straight to the footer.
 */
package com.jaldavex.core.event.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.zIndex
import app.offer.match.MatchViewState
import androidx.compose.ui.unit.IntOffset
import theme.ExtendedSpacing
import com.jaldavex.core.scoreboard.ui.component.ScoreboardComponent
import com.jaldavex.core.scoreboard.ui.component.largeSize
import coil.compose.AsyncImage

@Composable
fun EventCardLiveThumbnailComponent(
    viewState: MatchViewState.ActionableMatchViewState.ThumbnailActionableViewState,
    onOddsClick: (selectionId: Long, globalOffset: IntOffset) -> Unit,
    onEmptyMarketClick: (eventId: Long) -> Unit,
    onSuspendedOddsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The height follows from the width at 16:9, so a 320 dp wide card gets a 180 dp tall
        // image. FillWidth scales the picture to that width, and TopCenter keeps the top of it,
        // cropping any excess from the bottom. zIndex 1 keeps it under every other layer.
        AsyncImage(
            model = viewState.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .aspectRatio(16 / 9f)
                .fillMaxWidth()
                .zIndex(1.0f),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.FillWidth,
        )
        // Fills the whole Box at zIndex 3, above the image and banner but under the bottom shading
        // and the content column. When borderUrl is null the fallback painter is shown, and when
        // loading fails the error painter is shown; both are the same placeholder drawable.
        AsyncImage(
            model = viewState.borderUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .drawBordersOnly()
                .zIndex(3.0f),
            error = painterResource(R.drawable.event_card_thumbnail_placeholder),
            fallback = painterResource(R.drawable.event_card_thumbnail_placeholder),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.FillWidth,
        )
        // Covers the lower 60% of the Box height, for example 108 dp of a 180 dp box. It is pinned
        // to the bottom so it sits behind the scoreboard and footer.
        EventCardLiveOverlay(
            Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.6f)
                .align(Alignment.BottomCenter)
                .zIndex(4.0f),
        )
        // This overlay and the banner both use zIndex 2, and on a tie placement order decides, so
        // the banner declared next draws over this shading.
        EventCardBannerOverlay(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .zIndex(2.0f),
        )
        EventCardBannerComponent(
            viewState = viewState.bannerViewState,
            modifier = Modifier
                .fillMaxWidth()
                .padding(ExtendedSpacing.Small.value)
                .align(Alignment.TopCenter)
                .zIndex(2.0f),
        )
        // Top layer at zIndex 5. It is pinned to the bottom, so its contents stack upward from the
        // card's lower edge over the shading.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(ExtendedSpacing.Xsmall.value)
                .align(Alignment.BottomCenter)
                .zIndex(5.0f),
            verticalArrangement = Arrangement.spacedBy(ExtendedSpacing.Small.value),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The fixed largeSize keeps this slot the same size on every card;
            // wrapContentHeight centers shorter content inside it.
            ScoreboardComponent(
                viewState = viewState.scoreboardViewState,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(largeSize)
                    .wrapContentHeight(Alignment.CenterVertically),
            )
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
