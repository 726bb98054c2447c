/*
 * Claim screen state: a loading flag, the claimable reward type and the call-to-action text,
 * defaulting to false, FREEBET and an empty string resource.
 */
package com.jaldavex.mission.ui.claim

import rewards.RewardType
import state.StringResource
import state.StringResourceDefaults

data class MissionClaimViewState(
    val isLoading: Boolean = false,
    val claimableType: RewardType = RewardType.FREEBET,
    val ctaText: StringResource = StringResourceDefaults.empty(),
)
