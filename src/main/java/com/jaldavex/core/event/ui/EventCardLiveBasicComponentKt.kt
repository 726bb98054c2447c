/*
 * Lays out the live basic card as a horizontally centred column of banner, scoreboard and footer
 * over the card background colour. The incoming modifier already fixes the height at 158dp and
 * clips the shape, so the background and padding are drawn inside that rounded, fixed-size box.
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
import app.offer.match.MatchViewState.ActionableMatchViewState.BasicActionableMatchViewState
import theme.ExtendedSpacing
import app.ui.colors.cardBackground
import com.jaldavex.core.scoreboard.ui.component.ScoreboardComponent

@Composable
fun EventCardLiveBasicComponent(
    viewState: BasicActionableMatchViewState,
    onOddsClick: (Long, androidx.compose.ui.unit.IntOffset) -> Unit,
    onEmptyMarketClick: (Long) -> Unit,
    onSuspendedOddsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Background is set before padding so the colour also fills the padded edge. spacedBy puts an
    // Xsmall gap between neighbouring children.
    Column(
        modifier = modifier
            .background(MaterialTheme.colors.cardBackground)
            .padding(ExtendedSpacing.Small.value),
        verticalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xsmall.value),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        EventCardBannerComponent(
            modifier = Modifier.fillMaxWidth(),
            viewState = viewState.bannerViewState
        )
        // weight(1f) gives the scoreboard whatever height the banner and footer leave over, and
        // wrapContentHeight centres it vertically within that share.
        ScoreboardComponent(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .wrapContentHeight(Alignment.CenterVertically),
            viewState = viewState.scoreboardViewState
        )
        // The footer receives the whole state rather than only the markets, because it picks
        // between odds and the scoreboard action based on that state.
        EventCardFooterComponent(
            modifier = Modifier.fillMaxWidth(),
            viewState = viewState,
            onOddsClick = onOddsClick,
            onEmptyMarketClick = onEmptyMarketClick,
            onSuspendedMarketClick = onSuspendedOddsClick
        )
    }
}
