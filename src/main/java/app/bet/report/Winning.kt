/*
 * One winnings entry: an amount with its StakeType unit and WinComponent kind.
 */
package app.bet.report

data class Winning(val amount: Double, val unit: StakeType, val type: WinComponent)
