/*
 * One winning entry; amountOfType uses the first entry whose type matches.
 */
package app.bet

data class BetWinning(val amount: Double, val unit: WinningUnit, val type: WinningType)
