package error

/** Why the bets to share could not be loaded. */
sealed interface ShareableBetsError {
    data object Unknown : ShareableBetsError
}
