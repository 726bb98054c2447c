/*
 * Pairs a system bet's selections with the result of validating them.
 */
package app.betting

data class SystemBet(
    val selections: List<Selection2>,
    val betStatus: BetValidationResult,
)
