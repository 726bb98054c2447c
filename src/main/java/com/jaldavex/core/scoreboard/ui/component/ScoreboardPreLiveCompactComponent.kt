package com.jaldavex.core.scoreboard.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import theme.ExtendedSpacing
import com.jaldavex.compose.extensions.withTestTag
import scoreboard.viewstate.ScoreboardViewState.PreLive

/**
 * Home logo, date, away logo in one row, with the same Xxsmall gap on each side of the date.
 */
@Composable
fun ScoreboardPreLiveCompactComponent(
    viewState: PreLive.Compact,
    modifier: Modifier = Modifier,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xxsmall.value),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        // Each logo is clipped to a circle. Its test tag lets UI tests tell home from away.
        ScoreboardLogoContestantComponent(
            viewState.homeContestantLogoViewState,
            modifier =
                Modifier
                    .clip(CircleShape)
                    .withTestTag("ScoreboardHomeLogo"),
        )
        ScoreboardDateComponent(viewState.dateViewState)
        ScoreboardLogoContestantComponent(
            viewState.awayContestantLogoViewState,
            modifier =
                Modifier
                    .clip(CircleShape)
                    .withTestTag("ScoreboardAwayLogo"),
        )
    }
}
