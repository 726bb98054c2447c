package model

/**
 * Validation state of the loaded winnings: Refreshing once they are set to be validated on the
 * winnings screen, Deleted once they have been validated there.
 */
sealed class WinningsState {
    object Refreshing : WinningsState()
    object Deleted : WinningsState()
}
