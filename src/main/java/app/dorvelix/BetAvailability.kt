/*
 * Either the stake bounds with the offered and preselected values, or the reason staking is
 * refused plus the current balance.
 */
package app.dorvelix

sealed interface BetAvailability {
    data class BetAvailable(
        val minStake: Double,
        val maxStake: Double,
        val stakeValues: List<Double>,
        val preselectedValues: List<Double>
    ) : BetAvailability

    data class BetNotAvailable(
        val reason: StakeErrorReason,
        val currentBalance: Double
    ) : BetAvailability
}
