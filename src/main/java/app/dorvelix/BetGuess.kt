/*
 * Holds one player's guess: its status, bet and selection ids, optional guessed and winning
 * ranges, and reward.
 */
package app.dorvelix

data class BetGuess(
    val playerName: String,
    val status: BetGuessStatus,
    val betId: String,
    val selectionId: Long,
    val timeRange: TimeRange2?,
    val rewardDetails: GuessQuantity?,
    val winningTimeRange: TimeRange2?
)
