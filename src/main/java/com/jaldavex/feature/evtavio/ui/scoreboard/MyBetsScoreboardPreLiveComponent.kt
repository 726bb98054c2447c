/*
 * Draws the pre-match scoreboard card: a full-width padded box with a rounded 1 dp border and the
 * scoreboard centred inside. Unlike the live card, it shows no timer and no goal scorers.
 */
package com.jaldavex.feature.evtavio.ui.scoreboard

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.ExtendedSpacing
import designsystem.Radius
import designsystem.borderColor
import com.jaldavex.core.scoreboard.ui.component.ScoreboardComponent

/**
 * Takes the same view state as the live card but reads only the background colour and the
 * scoreboard from it.
 */
@Composable
fun MyBetsScoreboardPreLiveComponent(
    viewState: MyBetsScoreboardViewState,
    modifier: Modifier = Modifier
) {
    // Modifier order matters here. Background fills the full width, the two padding calls inset
    // what follows, and the border is drawn after the padding, so it sits inside the padded area
    // rather than on the outer edge.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(color = viewState.backgroundColor)
            .padding(horizontal = ExtendedSpacing.Small.size)
            .padding(top = ExtendedSpacing.Xsmall.size, bottom = ExtendedSpacing.Medium.size)
            .border(
                width = 1.dp,
                color = MaterialTheme.colors.borderColor,
                shape = RoundedCornerShape(Radius.Medium.size)
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The inner padding keeps the scoreboard clear of the border line.
        ScoreboardComponent(
            viewState.scoreboardViewState,
            modifier = Modifier.padding(ExtendedSpacing.Xsmall.size)
        )
    }
}
