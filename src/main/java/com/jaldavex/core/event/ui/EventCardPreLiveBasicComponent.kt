/*
 * Lays out a pre-live card with no thumbnail as a vertical stack on the card background color:
 * banner at the top, scoreboard in the middle and footer at the bottom, separated by extra-small
 * spacing. The three click callbacks only pass through to the footer, where onSuspendedOddsClick
 * becomes its onSuspendedMarketClick parameter.
 */
package com.jaldavex.core.event.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.offer.match.MatchViewState
import androidx.compose.ui.unit.IntOffset
import theme.ExtendedSpacing
import theme.cardBackground
import com.jaldavex.core.scoreboard.ui.component.ScoreboardComponent

@Composable
fun EventCardPreLiveBasicComponent(
    viewState: MatchViewState.MatchViewStateWithoutActions.BasicMatchViewStateWithoutActions,
    onOddsClick: (selectionId: Long, globalOffset: IntOffset) -> Unit,
    onEmptyMarketClick: (eventId: Long) -> Unit,
    onSuspendedOddsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The background is applied before the padding, so the card color fills the full bounds,
    // including the small inset around the content.
    Column(
        modifier = modifier
            .background(MaterialTheme.colors.cardBackground)
            .padding(ExtendedSpacing.Small.value),
        verticalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xsmall.value),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        EventCardBannerComponent(
            viewState = viewState.bannerViewState,
            modifier = Modifier.fillMaxWidth(),
        )
        // weight(1f) gives the scoreboard all the height left after the banner, the footer and the
        // spacing. wrapContentHeight then centers it within that share, so it stays mid-card
        // whatever height the card is given.
        ScoreboardComponent(
            viewState = viewState.scoreboardViewState,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1.0f)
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
