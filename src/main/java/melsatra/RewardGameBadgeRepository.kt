package melsatra

/**
 * Holds the reward game badge state; its holders only keep a reference to it.
 */
interface RewardGameBadgeRepository
