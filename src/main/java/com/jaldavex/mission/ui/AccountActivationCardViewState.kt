/*
 * Holds the immutable display state of an account-activation large card, which shares the
 * LargeCardViewState supertype with other cards.
 */
package com.jaldavex.mission.ui

import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.mission.ui.reward.RewardViewState
import app.mission.mapping.MissionStatus
import state.LegacyVisibilityState

/**
 * The card carries separate visibility and alpha values for its started and ready-to-claim
 * content, plus a flag saying whether to animate into ready-to-claim; equality covers all thirteen
 * constructor properties.
 */
data class AccountActivationCardViewState(
    override val id: String,
    val concreteMissionIdentifier: String?,
    val status: MissionStatus,
    val shouldAnimateToReadyToClaim: Boolean,
    val isStartedContentVisible: Boolean,
    val startedContentAlpha: Float,
    val isReadyToClaimContentVisible: Boolean,
    val readyToClaimContentAlpha: Float,
    val backgroundImageUrl: String?,
    val title: AnnotatedStringState,
    val description: LegacyVisibilityState<AnnotatedStringState>,
    val rewardViewState: RewardViewState,
    val ctaLabel: LegacyVisibilityState<AnnotatedStringState>
) : LargeCardViewState()
