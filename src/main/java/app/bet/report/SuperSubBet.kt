/*
 * Pairs a Super Sub bet status with its amount, as carried by BetReport.
 */
package app.bet.report

data class SuperSubBet(val status: BetStatus, val amount: Double)
