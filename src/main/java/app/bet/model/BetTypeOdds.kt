/*
 * Stores three odds (single, double, triple) for each bet type under a string key. The Builder's
 * setters can fill the map in any order, and build refuses the result unless all three bet types
 * are set.
 */
package app.bet.model

class BetTypeOdds private constructor(
  private val odds: Map<String, Array<Double>>,
) {
    fun oddsFor(betType: String): Array<Double> {
        // The non-null assertion throws NullPointerException for any key that no setter stored.
        return odds[betType]!!
    }

    data class Builder(
        private var singleValues: MutableMap<String, Array<Double>> = HashMap(),
    ) {
        fun build(): BetTypeOdds {
            require(
                singleValues.containsKey("single_bet") &&
                    singleValues.containsKey("multiple_live_bet") &&
                    singleValues.containsKey("system_bet"),
            ) { "Incomplete builder." }

            return BetTypeOdds(singleValues)
        }

        fun multipleLiveBet(
            singleOdd: Double,
            doubleOdd: Double,
            tripleOdd: Double,
        ) = apply {
            singleValues["multiple_live_bet"] = arrayOf(singleOdd, doubleOdd, tripleOdd)
        }

        fun singleBet(
            singleOdd: Double,
            doubleOdd: Double,
            tripleOdd: Double,
        ) = apply {
            singleValues["single_bet"] = arrayOf(singleOdd, doubleOdd, tripleOdd)
        }

        fun systemBet(
            singleOdd: Double,
            doubleOdd: Double,
            tripleOdd: Double,
        ) = apply {
            singleValues["system_bet"] = arrayOf(singleOdd, doubleOdd, tripleOdd)
        }
    }
}
