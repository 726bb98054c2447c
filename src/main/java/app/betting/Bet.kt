/*
 * Carries one bet's stake, odds and winnings together with its selections and MyCombi groups.
 */
package app.betting

import app.betting.MyCombi

data class Bet(
    val ids: List<String>,
    val stake: Decimal,
    val odds: MultipleOdds,
    val isFreebet: Boolean,
    val selections: List<Selection2>,
    val myCombis: List<MyCombi>,
    val winnings: MultipleWinnings,
)
