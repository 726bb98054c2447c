package app.dorvelix

/**
 * Whether a challenge bet is placed with real money or a freebet.
 */
enum class BetType {
    REAL_MONEY,
    FREEBET,
}
