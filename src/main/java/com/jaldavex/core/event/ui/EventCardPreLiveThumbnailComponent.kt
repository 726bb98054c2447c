/*
 * Draws a pre-live thumbnail event card split vertically into two parts. The top part is a Box
 * that stacks the event image, the banner overlay, the banner and a border image, in that paint
 * order. The bottom part is a strip with the card background colour, holding the scoreboard and
 * the footer. All of it reads from one ThumbnailViewStateWithoutActions, and the click callbacks
 * are only passed through to the footer.
 */
package com.jaldavex.core.event.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import coil.compose.AsyncImage
import com.jaldavex.core.scoreboard.ui.component.ScoreboardComponent
import designsystem.Spacing
import designsystem.cardBackground
import app.offer.match.MatchViewState.MatchViewStateWithoutActions.ThumbnailViewStateWithoutActions
import resources.R

@Composable
internal fun EventCardPreLiveThumbnailComponent(
    viewState: ThumbnailViewStateWithoutActions,
    onOddsClick: (matchIdentifier: Long, oddsOffset: IntOffset) -> Unit,
    onEmptyMarketClick: (matchIdentifier: Long) -> Unit,
    onSuspendedOddsClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        // weight(1f) gives this Box whatever height is left after the bottom strip is measured, so
        // the image area shrinks or grows with the card while the strip keeps its content height.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            // FillWidth scales the image to the card width and TopCenter pins it to the top, so
            // any difference in height shows at the bottom edge.
            AsyncImage(
                model = viewState.imageUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.FillWidth
            )
            EventCardBannerOverlay(
                modifier = Modifier.fillMaxWidth()
            )
            EventCardBannerComponent(
                viewState.bannerViewState,
                Modifier
                    .fillMaxWidth()
                    .padding(Spacing.Small.value)
            )
            // This image is drawn last, on top of the banner. If the load fails, the error painter
            // is used; if borderUrl is null, the fallback painter is used. Both show
            // thumbnail_fallback.
            AsyncImage(
                model = viewState.borderUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .drawBordersOnly(),
                error = painterResource(R.drawable.thumbnail_fallback),
                fallback = painterResource(R.drawable.thumbnail_fallback),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.FillWidth
            )
        }
        // background comes before padding in the chain, so the card colour also fills the Small
        // padding around the scoreboard and footer.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.cardBackground)
                .padding(Spacing.Small.value),
            verticalArrangement = Arrangement.spacedBy(Spacing.Xsmall.value),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Unlike the match-of-the-day card, this scoreboard has no fixed height, so its row is
            // as tall as its content plus the Xxsmall vertical padding.
            ScoreboardComponent(
                viewState.scoreboardViewState,
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = Spacing.Xxsmall.value)
                    .wrapContentHeight(Alignment.CenterVertically)
            )
            // Same footer wiring as the match-of-the-day card, with onSuspendedOddsClick passed as
            // onSuspendedMarketClick.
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
