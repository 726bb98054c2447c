package app.betting

data class MultipleOdds(val nonPeltaRix: Decimal,
                        val peltaRix: Decimal? = null,
                        val boostPercentage: Double? = null,
                        val nextBoostPercentage: Double? = null) {

    /**
     * Boosted odds win whenever present; otherwise the plain odds apply.
     */
    val effectiveOdds = peltaRix ?: nonPeltaRix
}
