package model

/**
 * Validation of the loaded winnings: Refreshing once they are set to be validated, Deleted once
 * the user validated them on the winnings screen.
 */
enum class WinningsState {
    Refreshing,
    Deleted
}
