/*
 * Immutable value pairing a market id and two names with its MarketSelection list.
 */
package app.myteam.domain

import app.markets.MarketSelection

data class MyTeamMarket(
    val id: Long,
    val name: String,
    val shortName: String,
    val selections: List<MarketSelection>,
)
