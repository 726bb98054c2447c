package com.jaldavex.core.scoreboard.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.jaldavex.compose.extensions.withTestTag
import theme.ExtendedSpacing
import scoreboard.viewstate.ScoreboardViewState

/**
 * Home logo, the score block and the away logo sit in one row, centred vertically with an Xxsmall
 * gap between each.
 */
@Composable
internal fun ScoreboardLiveCompactComponent(
    viewState: ScoreboardViewState.Live.Compact,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xxsmall.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both logos use the same component, so the test tags are what tell home from away in UI
        // tests.
        ScoreboardLogoContestantComponent(
            viewState = viewState.homeContestantLogoViewState,
            modifier = Modifier
                .clip(CircleShape)
                .withTestTag("ScoreboardHomeLogo")
        )

        render(
            homeScoreViewState = viewState.homeScoreViewState,
            awayScoreViewState = viewState.awayScoreViewState,
            null,
            null
        )

        ScoreboardLogoContestantComponent(
            viewState = viewState.awayContestantLogoViewState,
            modifier = Modifier
                .clip(CircleShape)
                .withTestTag("ScoreboardAwayLogo")
        )
    }
}
