package com.jaldavex.core.scoreboard.ui.component

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.jaldavex.compose.extensions.withTestTag
import scoreboard.viewstate.ScoreboardViewState

@Composable
internal fun ScoreboardLiveNoContestantComponent(
    viewState: ScoreboardViewState.Live.NoContestant,
    modifier: Modifier = Modifier
) {
    // Used when there are no contestants: the event name alone, centred both ways, with colour and
    // style taken from the view state.
    Text(
        text = viewState.eventName,
        modifier = modifier.wrapContentHeight(Alignment.CenterVertically).withTestTag("ScoreboardCompetition"),
        color = viewState.getTextColor(),
        textAlign = TextAlign.Center,
        style = viewState.getTextStyle()
    )
}
