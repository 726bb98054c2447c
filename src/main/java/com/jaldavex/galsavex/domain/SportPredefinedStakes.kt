/*
 * Supplies preset stakes per bet type from a fixed BetTypeOdds passed in, independent of currency.
 */
package com.jaldavex.galsavex.domain

import app.bet.model.BetTypeOdds
import app.bet.model.DoubleArrayParser

class SportPredefinedStakes(
    private val sportPredefinedStakes: BetTypeOdds
) : DoubleArrayParser {

    override fun parse(betType: String): Array<Double> {
        return sportPredefinedStakes.oddsFor(betType)
    }
}
