/*
 * Keeps the reward-game page and badge repositories together in one object.
 */
package app.rewards

import melsatra.RewardGameBadgeRepository
import melsatra.RewardGamePageRepository

class RewardGameHolder(
  private val rewardGamePageRepository: RewardGamePageRepository,
  private val rewardGameBadgeRepository: RewardGameBadgeRepository,
)
