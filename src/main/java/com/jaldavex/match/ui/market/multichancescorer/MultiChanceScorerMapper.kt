/*
 * Converts a market selection into scorer odds data. The result counts as suspended when the
 * selection itself is suspended or its status is SUSPENDED or INVISIBLE. Player ids become
 * strings, and a null id list becomes an empty list.
 */
package com.jaldavex.match.ui.market.multichancescorer

import app.markets.MarketSelection
import app.bet.model.SelectionStatus

internal fun MarketSelection.toScorerOddsData(): ScorerOddsData = ScorerOddsData(
    selection = oddsSelection.copy(
        isSuspended = oddsSelection.isSuspended || status in listOf(SelectionStatus.SUSPENDED, SelectionStatus.INVISIBLE)
    ),
    ids = playerIds.orEmpty().map { it.toString() },
)
