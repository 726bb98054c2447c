/*
 * Draws the mission reward amount in large size and primary color through FreebetChallengeAmount
 * for Freebet and Game states, and draws nothing for any other state.
 */
package com.jaldavex.mission.ui.reward

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.primaryText
import com.jaldavex.core.challenge.ui.amount.ChallengeAmountSize
import com.jaldavex.core.challenge.ui.amount.FreebetChallengeAmount

@Composable
internal fun MissionReward(
    viewState: RewardViewState,
    modifier: Modifier = Modifier,
) {
    // None is the only other subtype, so its empty amount never reaches FreebetChallengeAmount.
    if (viewState is RewardViewState.Freebet || viewState is RewardViewState.Game) {
        FreebetChallengeAmount(
            viewState.amount,
            ChallengeAmountSize.LARGE,
            modifier,
            MaterialTheme.colors.primaryText,
        )
    }
}
