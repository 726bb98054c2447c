/*
 * Holds an id with nullable deposit, withdrawal, sport-bet and time limit values.
 */
package app.verify

data class Limits(
    val id: String,
    val weeklyMaxDeposit: Int?,
    val withdrawalThreshold: Int?,
    val weeklyMaxBetSport: Int?,
    val dailyMaxBetSport: Int?,
    val monthlyMaxBetSport: Int?,
    val dailyMaxTime: Int?,
    val monthlyMaxTime: Int?
)
