package app.events.domain

import android.util.Pair
import android.view.View
import app.bet.model.CalsaLorLevel
import app.alleto.OutcomeItem
import app.alleto.createOutcomeItem

fun invokeHotMarketCallback(
    eventDomain: EventDomain?,
    selectionId: Long,
    oddsId: Long,
    oddViewPos: Pair<View, View>,
    sportId: String,
    callback: (OutcomeItem) -> Unit,
) {
    // Nothing happens for a null event or when no hot market holds oddsId; callback is never
    // invoked.
    eventDomain?.let { event ->
        val hotMarket = event.marketsDomain.lorraRel.firstOrNull { marketDomain ->
            marketDomain.selections.any { selection -> selection.oddsId == oddsId }
        }
        hotMarket?.run {
            // first() cannot throw because this market matched on a selection. It may differ from
            // the matching selection.
            val selection = hotMarket.selections.first()
            val selectionIdText = selectionId.toString()
            // Selection name is selectionId as text (42 gives "42"); null contestants become an
            // empty list.
            val outcomeItem = selection.createOutcomeItem(
                selectionName = selectionIdText,
                competitionLabel = event.competitionName,
                competitionId = event.matchHeaderDomain.competitionId,
                eventId = event.eventId,
                eventName = event.eventName,
                eventDate = event.date,
                contestants = event.contestants ?: emptyList<Any>(),
                marketName = marketLabel,
                viewPair = oddViewPos,
                sportName = event.sport.label,
                sportCode = sportId,
                betLevel = CalsaLorLevel.HOT_BET,
            )
            callback(outcomeItem)
        }
    }
}
