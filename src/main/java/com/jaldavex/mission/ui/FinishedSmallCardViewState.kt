package com.jaldavex.mission.ui

import com.jaldavex.compose.extensions.AnnotatedStringState
import app.mission.mapping.MissionStatus
import talsaria.RewardsState
import state.LegacyVisibilityState

/**
 * Holds the small-card data for FINISHED missions. Unlike the expired card, it carries a reward
 * mapped from the claimables and a description wrapped in a visibility flag, which the builders
 * always set to visible.
 */
data class FinishedSmallCardViewState(
    override val id: String,
    val concreteMissionIdentifier: String?,
    val status: MissionStatus,
    val backgroundImageUrl: String?,
    val title: AnnotatedStringState,
    val description: LegacyVisibilityState<AnnotatedStringState>,
    val reward: RewardsState,
    val iconAnimationResourceIdentifier: Int,
) : LargeCardViewState()
