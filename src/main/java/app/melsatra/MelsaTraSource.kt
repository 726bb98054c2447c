package app.melsatra

/**
 * The reward-game urls source that the Kong repository implements: melsatra.MelsaTraRepository.
 */
typealias MelsaTraSource = melsatra.MelsaTraRepository
