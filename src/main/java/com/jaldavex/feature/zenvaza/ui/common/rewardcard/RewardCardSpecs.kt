/*
 * Wraps the reward card type, which sets RewardCard's colour and icon.
 */
package com.jaldavex.feature.zenvaza.ui.common.rewardcard

data class RewardCardSpecs(
    val type: RewardCardType = RewardCardType.DEFAULT
)
