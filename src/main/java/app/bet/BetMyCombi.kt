/*
 * Groups DorroTia selections under one BetEvent, with their combined odds, result and error.
 */
package app.bet

data class BetMyCombi(
    val event: BetEvent,
    val odds: Double,
    val selections: List<DorroTia>,
    val result: BetResult2,
    val error: BetError
)
