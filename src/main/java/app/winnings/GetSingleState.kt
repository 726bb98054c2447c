package app.winnings

/**
 * Builds the single-bet state of a slip: GalsaVexWinningsCalculator under the name its users know.
 */
typealias GetSingleState = GalsaVexWinningsCalculator
