/*
 * Holds everything the match page header renders in one snapshot: scoreboard, light scoreboard and
 * banner variants, action badge, buttons, goal scorer, streaming and segmented controls, loading,
 * background and separator colour, plus the screen names for header and analytics. Most content
 * views have a paired visibility flag, so a view state can be kept while its view is hidden.
 */
package com.jaldavex.offer.match.ui

import com.jaldavex.match.ui.card.ScoreboardBannerViewState
import com.jaldavex.match.ui.header.MatchPageHeaderButtonsViewState
import com.jaldavex.match.ui.header.MatchPageHeaderGoalScorerViewState
import com.jaldavex.tactics.segmentedbutton.SegmentedButtonType
import com.jaldavex.tactics.segmentedbutton.SegmentedButtonViewState
import kotlinx.collections.immutable.toImmutableList
import resources.R
import scoreboard.viewstate.BadgeState
import scoreboard.viewstate.ScoreboardViewState

/**
 * With all defaults, only the loading indicator is visible and every other flag is false. Because
 * this is a data class, updates go through `copy`, and equality compares every field. The
 * segmented control's default icons come from each `MatchExtraFeature` entry's `iconRes` in
 * declaration order, in the EMBEDDED style.
 */
data class MatchHeaderViewState(
    val headerBackground: Int = 0,
    val scoreboardBannerVisible: Boolean = false,
    val scoreboardBannerViewState: ScoreboardBannerViewState? = null,
    val scoreboardViewState: ScoreboardViewState = ScoreboardViewState.NoneState,
    val scoreboardVisible: Boolean = false,
    val lightScoreboardViewState: ScoreboardViewState = ScoreboardViewState.NoneState,
    val lightScoreboardVisible: Boolean = false,
    val scoreboardActionViewState: BadgeState = BadgeState.BadgeNone,
    val scoreboardActionVisible: Boolean = false,
    val buttonsVisible: Boolean = false,
    val buttonsViewState: MatchPageHeaderButtonsViewState = MatchPageHeaderButtonsViewState(),
    val goalScorerVisible: Boolean = false,
    val goalScorerViewState: MatchPageHeaderGoalScorerViewState = MatchPageHeaderGoalScorerViewState(),
    val steamingContainerVisible: Boolean = false,
    val animatedScoreboardVisible: Boolean = false,
    val jaldavexTvVisible: Boolean = false,
    val loadingVisible: Boolean = true,
    val headerBackgroundVisible: Boolean = false,
    val isStreamingPlaying: Boolean = false,
    val isStreamingMuted: Boolean = false,
    val separatorColor: Int = R.color.bone_30,
    val isLive: Boolean = false,
    val streamingSegmentedControlVisible: Boolean = false,
    val streamingSegmentedControlViewState: SegmentedButtonViewState = SegmentedButtonViewState(
        MatchExtraFeature.entries.map { it.iconRes }.toImmutableList(),
        SegmentedButtonType.EMBEDDED,
        0,
    ),
    val headerScreen: String = "",
    val analyticsScreen: String = "",
    val isGoalScorerOverlayVisible: Boolean = false,
    val isAnimatedScoreboardLaunched: Boolean = false,
    val isStreamingToggleEnabled: Boolean = false,
    val hasMatchData: Boolean = false,
)
