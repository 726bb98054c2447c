package winningsstate

/**
 * Whether winnings are waiting for the user to validate them on the winnings screen.
 */
sealed class WinningsToBeValidatedState(val hasWinnings: Boolean) {
    object Pending : WinningsToBeValidatedState(true)
    object None : WinningsToBeValidatedState(false)
}
