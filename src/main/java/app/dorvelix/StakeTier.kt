package app.dorvelix

/**
 * One step of a stake ladder: up to upperBound, stakes go by increment.
 */
data class StakeTier(
    val upperBound: Double,
    val increment: Double,
)
