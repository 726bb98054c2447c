package com.jaldavex.core.scoreboard.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import theme.ExtendedSpacing
import scoreboard.viewstate.ScoreboardViewState.PreLive

/**
 * Both contestants take weight 1f, so they share the width left after the date equally and the
 * date stays centred.
 */
@Composable
fun ScoreboardPreLiveHorizontalComponent(
    viewState: PreLive.Horizontal,
    modifier: Modifier = Modifier,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xsmall.value),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        ScoreboardContestantComponent(
            viewState.homeContestantViewState,
            null,
            modifier = Modifier.weight(1f),
        )
        ScoreboardDateComponent(viewState.dateViewState)
        ScoreboardContestantComponent(
            viewState.awayContestantViewState,
            null,
            modifier = Modifier.weight(1f),
        )
    }
}
