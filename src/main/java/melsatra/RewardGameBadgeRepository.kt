package melsatra

/**
 * Holds the Melsa Tra badge state; its holders only keep a reference to it.
 */
interface RewardGameBadgeRepository
