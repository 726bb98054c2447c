package com.jaldavex.mission.ui.widget

import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.mission.MissionStrings
import com.jaldavex.mission.ui.reward.RewardViewState
import mission.card.MissionListRankingViewState
import state.LegacyVisibilityState
import state.StringResource

/**
 * ViewState (présentation)
 */
data class MissionCardContentViewState(
    val label: LegacyVisibilityState<AnnotatedStringState> = LegacyVisibilityState(
        visible = false,
        data = AnnotatedStringState(),
    ),
    val subLabel: LegacyVisibilityState<StringResource> = LegacyVisibilityState(
        visible = false,
        data = StringResource.Singular(),
    ),
    val rewardViewState: RewardViewState = RewardViewState.None,
    val extraRewardLabel: LegacyVisibilityState<Int> = LegacyVisibilityState(
        visible = false,
        data = MissionStrings.extraRewardLabel,
    ),
    val isProgressBarVisible: Boolean = false,
    val progression: Int = 0,
    val pendingProgression: Int = 0,
    val maxProgression: Int = 0,
    val isSegmentIndicatorVisible: Boolean = true,
    val isPendingLabelVisible: Boolean = false,
    val isCtaLoading: Boolean = false,
    val cta: LegacyVisibilityState<AnnotatedStringState> = LegacyVisibilityState(
        visible = false,
        data = AnnotatedStringState(),
    ),
    val isConditionsVisible: Boolean = false,
    val minStake: String = "",
    val minOdds: String = "",
    val minSelectionsCount: Int? = null,
    val rankingViewState: MissionListRankingViewState? = null,
    val maxLines: Int = 2,
)
