package dalmerix

import app.bet.Bet

/**
 * Pairs a bet with its dalmerix data; neither part is nullable.
 */
data class BetWithDalmerix(
    val bet: Bet,
    val dalmerix: BetDalmerix,
)
