/*
 * Renders one leaderboard-style row as a fixed-height, rounded surface. The row always starts with
 * the rank column, followed by the name and points text. A trailing part is then chosen by the
 * view state's concrete subtype: a rewarded state shows rewards, a labeled state shows a text
 * label, and any other subtype shows nothing after the name and points. The start part is a
 * `RowScope` extension so its text column can take a weight inside the row.
 */
package com.jaldavex.mission.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import theme.ExtendedSpacing
import theme.BaseSpacing as Spacing
import theme.body14Medium
import theme.primaryTextColor
import theme.secondaryTextColor
import theme.subtitle18Regular
import theme.surfaceColor
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.core.challenge.ui.reward.leaderboard.LeaderboardRewards
import mission.card.MissionListRankingLabeledViewState
import mission.card.MissionListRankingRewardedViewState
import mission.card.MissionListRankingViewState

@Composable
fun MissionListRanking(
    viewState: MissionListRankingViewState,
    modifier: Modifier = Modifier,
) {
    // `background` comes before `padding`, so the rounded surface fills the whole 80dp-high row
    // while only the content is inset.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .height(80.dp)
            .background(
                color = MaterialTheme.colors.surfaceColor,
                shape = RoundedCornerShape(Spacing.Large.dp),
            )
            .padding(horizontal = ExtendedSpacing.Small.dp, vertical = ExtendedSpacing.Xxsmall.dp),
    ) {
        // The start part is drawn for every subtype, so position, name and points appear even when
        // no trailing content matches.
        MissionListRankingContentStart(
            viewState = viewState,
        )

        // Only the two known subtypes add trailing content; any other
        // `MissionListRankingViewState` falls through to the empty branch.
        when (viewState) {
            is MissionListRankingRewardedViewState -> {
                MissionListRankingRewardedContent(
                    viewState = viewState,
                )
            }
            is MissionListRankingLabeledViewState -> {
                MissionListRankingLabeledContent(
                    viewState = viewState,
                )
            }
            else -> {
                // no-op
            }
        }
    }
}

@Composable
private fun RowScope.MissionListRankingContentStart(
    viewState: MissionListRankingViewState,
) {
    MissionListPosition(
        viewState = viewState.position,
        modifier = Modifier.withTestTag("MissionListRankingPosition"),
    )

    // In a Row, unweighted children are measured first, so this weighted column gets whatever
    // width the position column and the trailing content leave over. A wide trailing part
    // therefore narrows the name and points text.
    Column(
        modifier = Modifier
            .weight(1f)
            .padding(start = ExtendedSpacing.Xsmall.dp),
    ) {
        // The name is clipped to one line with an ellipsis, so a long name never pushes the row
        // past its fixed height.
        Text(
            text = viewState.name,
            style = subtitle18Regular,
            color = MaterialTheme.colors.primaryTextColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier.withTestTag("MissionListRankingUsername"),
        )
        // Points arrive already formatted as text and are shown unchanged, also on a single line.
        Text(
            text = viewState.points,
            style = body14Medium(),
            color = MaterialTheme.colors.secondaryTextColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier.withTestTag("MissionListRankingPoints"),
        )
    }
}

@Composable
private fun MissionListRankingLabeledContent(
    viewState: MissionListRankingLabeledViewState,
) {
    // The label asks for 70% of the width the Row still offers it, minus nothing for its own start
    // padding. It may wrap to three lines before it is ellipsized.
    Text(
        text = viewState.label,
        textAlign = TextAlign.Start,
        style = body14Medium(),
        color = MaterialTheme.colors.primaryTextColor,
        modifier = Modifier
            .padding(start = ExtendedSpacing.Medium.dp)
            .fillMaxWidth(0.7f),
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
    )
}

@Composable
private fun MissionListRankingRewardedContent(
    viewState: MissionListRankingRewardedViewState,
) {
    // The rewards use the primary text colour and a test tag that matches the naming of the other
    // row elements.
    LeaderboardRewards(
        viewState = viewState.rewards,
        textColor = MaterialTheme.colors.primaryTextColor,
        modifier = Modifier.withTestTag("MissionListRankingReward"),
    )
}
