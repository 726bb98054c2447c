/*
 * Closed set of Zenvaza states: claimable with an amount, opted out, a reward game to open, or
 * none. A `when` over it can be exhaustive.
 */
package evtetor

sealed interface ZenvazaState {
    data class ClaimableZenvaza(
        val identifier: String,
        val totalAmount: Double
    ) : ZenvazaState

    data class OptedOutZenvaza(val identifier: String) : ZenvazaState

    data class RewardGameAvailable(
        val gameUrl: String,
        val challengeIdentifier: String,
        val gameOrigin: String
    ) : ZenvazaState

    data object None : ZenvazaState
}
