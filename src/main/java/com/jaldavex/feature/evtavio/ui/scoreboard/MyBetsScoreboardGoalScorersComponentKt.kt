/*
 * Draws the line under a scoreboard: either home and away goal scorers around a central penalty
 * box, or a single after-extra-time message. Both branches apply the caller's modifier to their
 * root, and strings come from resources through stringResourceWithPreview.
 */
package com.jaldavex.feature.evtavio.ui.scoreboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.text.stringResourceWithPreview
import app.resources.R
import theme.ExtendedSpacing
import app.ui.colors.Typography
import app.ui.colors.textPrimary

/**
 * shouldShowGoalScorersLayout and shouldShowAfterExtraTimeMessage pick the branch; the per-side
 * and penalty visible flags then gate each part.
 */
@Composable
fun MyBetsScoreboardGoalScorersComponent(
    viewState: GoalScorerViewState,
    modifier: Modifier = Modifier,
) {
    // The first true flag wins: with both flags set only the scorers layout shows, and with
    // neither set nothing is drawn.
    when {
        viewState.shouldShowGoalScorersLayout -> {
            // The two scorer columns take weight 1f each, so they get equal widths on either side
            // of the fixed middle box.
            Row(
                modifier =
                    modifier
                        .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                // Home Goal Scorer
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.End,
                ) {
                    // Home names are aligned to the end and away names to the start, so both lists
                    // sit against the middle box. A hidden side leaves its column empty, but the
                    // column still takes its width.
                    if (viewState.homeGoalScorersViewState.visible) {
                        // One Text per scorer entry, stacked in the list's order.
                        for (goalScorer in viewState.homeGoalScorersViewState.data) {
                            Text(
                                text = goalScorer,
                                color = MaterialTheme.colors.textPrimary,
                                style = Typography.caption12Medium(),
                            )
                        }
                    }
                }

                // Penalties Ratio => TAB T.A.B
                Box(
                    modifier =
                        Modifier
                            .width(72.dp),
                ) {
                    // The 72dp box stays even when penalties are hidden, so the scorer columns
                    // keep the same position whether or not penalties show.
                    if (viewState.penaltiesViewState.visible) {
                        Column(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = ExtendedSpacing.Xsmall.size),
                        ) {
                            val penaltyText = stringResourceWithPreview(R.string.scoreboard_penalty_shootout_short, "T.A.B")
                            // Two centred lines: the short penalty-shootout label, then the
                            // penalties data string.
                            Text(
                                modifier = Modifier.fillMaxWidth(),
                                text = penaltyText,
                                color = MaterialTheme.colors.textPrimary,
                                style = Typography.caption12Medium(),
                                textAlign = TextAlign.Center,
                            )
                            Text(
                                modifier = Modifier.fillMaxWidth(),
                                text = viewState.penaltiesViewState.data,
                                color = MaterialTheme.colors.textPrimary,
                                style = Typography.caption12Medium(),
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                }

                // Away Goal Scorer
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Mirrors the home column for the away team.
                    if (viewState.awayGoalScorersViewState.visible) {
                        for (goalScorer in viewState.awayGoalScorersViewState.data) {
                            Text(
                                text = goalScorer,
                                color = MaterialTheme.colors.textPrimary,
                                style = Typography.caption12Medium(),
                            )
                        }
                    }
                }
            }
        }
        // Used only when the scorers layout is off; the message spans the full width and is
        // centred.
        viewState.shouldShowAfterExtraTimeMessage -> {
            val messageText = stringResourceWithPreview(R.string.scoreboard_after_extra_time, "Après prolongation")
            Text(
                modifier = modifier.fillMaxWidth(),
                text = messageText,
                color = MaterialTheme.colors.textPrimary,
                style = Typography.caption12Medium(),
                textAlign = TextAlign.Center,
            )
        }
    }
}
