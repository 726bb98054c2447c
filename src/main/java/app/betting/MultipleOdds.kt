/*
 * Holds odds for a multiple bet, with optional boost data.
 */
package app.betting

data class MultipleOdds(val nonBoostedOdds: Decimal,
                        val boostedOdds: Decimal? = null,
                        val boostPercentage: Double? = null,
                        val nextBoostPercentage: Double? = null) {

    /**
     * Computed once at construction and falls back to nonBoostedOdds when boostedOdds is null.
     */
    val effectiveOdds = boostedOdds ?: nonBoostedOdds
}
