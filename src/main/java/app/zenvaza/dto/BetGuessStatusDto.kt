package app.zenvaza.dto

/**
 * The status of a bet guess as the details response gives it.
 */
enum class BetGuessStatusDto {
    PENDING,
    VALIDATED,
    MAX_REACHED,
    LOST_GUESS,
    LOST,
    WON,
}
