package app.dorvelix

/**
 * The state of one bet guess of a challenge.
 */
enum class BetGuessStatus {
    PENDING,
    VALIDATED,
    WON,
    LOST,
    LOST_GUESS,
    MAX_REACHED,
}
