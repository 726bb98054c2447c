package app.winnings

/**
 * Builds the single-bet state of a slip: BetSlipWinningsCalculator under the name its users know.
 */
typealias GetSingleState = BetSlipWinningsCalculator
