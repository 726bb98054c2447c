package app.melsatra

/**
 * The reward-game urls source that the Kong repository implements: melsatra.RewardGamePageRepository.
 */
typealias RewardGameSource = melsatra.RewardGamePageRepository
