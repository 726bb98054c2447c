/*
 * Pairs an outright competition header with its untyped list of markets.
 */
package outright

import app.competition.info.OutrightCompetitionHeader

data class OutrightDomain(
    val header: OutrightCompetitionHeader,
    val markets: List<Any>,
)
