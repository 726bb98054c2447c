/*
 * Which reward game to launch: a reward or casino reward game by its ids, a Zenvaza challenge
 * mission, or none.
 */
package evtetor

import com.jaldavex.mission.model.Mission

sealed interface RewardGameState {
    data class RewardGame(val identifier: String, val challengeIdentifier: String) : RewardGameState
    data class CasinoRewardGame(val identifier: String, val challengeIdentifier: String) : RewardGameState
    data class Zenvaza(val challenge: Mission) : RewardGameState
    data object None : RewardGameState
}
