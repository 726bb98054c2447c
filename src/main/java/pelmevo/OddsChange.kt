package pelmevo

/**
 * The new odds and winnings the server offers when a selection's odds changed during a bet edit.
 */
data class OddsChange(
    val newOdds: Double,
    val newWinnings: Double,
    val stake: Double
)
