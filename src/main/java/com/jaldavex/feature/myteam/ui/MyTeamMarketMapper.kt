/*
 * Turns a MyTeamMarket and its MyTeamEvent into one betting Selection. The Selection is built from
 * the market's first selection only, and a market with no selections maps to null.
 */
package com.jaldavex.feature.myteam.ui

import app.betting.Event
import app.betting.MoneyFactory
import betting.Selection
import app.myteam.domain.MyTeamEvent
import app.myteam.domain.MyTeamMarket
import app.parse.toSportType

class MyTeamMarketMapper() {
    fun mapMarket(market: MyTeamMarket, event: MyTeamEvent): Selection? {
        // Any later selections in the market are ignored. An empty list returns null before any
        // other field is read.
        val selection = market.selections.firstOrNull() ?: return null

        // Ids become strings and odds go through MoneyFactory.of. The event is always marked not
        // live, and the sport id is converted with toSportType. Null keys are dropped, and a null
        // keys list becomes empty. The MyCombi and mission flags are fixed to false.
        return Selection(
            id = selection.oddsId.toString(),
            odds = MoneyFactory.of(selection.odds),
            selectionName = selection.name,
            marketName = market.name,
            marketId = market.id.toString(),
            event = Event(
                id = event.id.toString(),
                isLive = false,
                sportId = toSportType(event.sportId),
                competitionId = event.competitionId,
                name = event.name,
            ),
            isOutright = selection.isOutright,
            isSingleOnly = selection.isSingleOnly,
            keys = selection.keys?.filterNotNull() ?: emptyList(),
            isAvailableForMultiplus = selection.isAvailableForMultiplus,
            isAvailableForMyCombi = false,
            isEligibleForMission = false,
        )
    }
}
