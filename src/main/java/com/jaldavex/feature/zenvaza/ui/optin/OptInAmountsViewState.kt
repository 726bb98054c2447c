/*
 * Holds display state for the regular and super reward cards, each built from
 * RewardCardViewState's defaults.
 */
package com.jaldavex.feature.zenvaza.ui.optin

import com.jaldavex.feature.zenvaza.ui.common.rewardcard.RewardCardViewState

data class OptInAmountsViewState(
    val regularRewardCardViewState: RewardCardViewState = RewardCardViewState(),
    val superRewardCardViewState: RewardCardViewState = RewardCardViewState(),
)
