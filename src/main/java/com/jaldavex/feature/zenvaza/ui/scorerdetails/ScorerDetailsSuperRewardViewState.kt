/*
 * Holds whether the super reward card is shown and that card's content, defaulting to hidden with
 * a default card state.
 */
package com.jaldavex.feature.zenvaza.ui.scorerdetails

import com.jaldavex.feature.zenvaza.ui.common.rewardcard.RewardCardViewState

data class ScorerDetailsSuperRewardViewState(
    val isVisible: Boolean = false,
    val rewardCardViewState: RewardCardViewState = RewardCardViewState(),
)
