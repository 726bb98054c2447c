/*
 * Turns a selection id from a bet-builder event into cart entries. doOnCartSelectionData walks the
 * event's markets with forEachSelection. A single market goes straight to notifySingleSelection,
 * while a group is narrowed to the sub-markets holding the selection, and each of those goes to
 * notifyGroupSelection. Both notify functions copy the same event-level fields into
 * createSelectionItem, which builds a Selection, wraps it in CartSelectionData and passes it to
 * the callback. On the way, the selection's availability status is converted to a cart status.
 */
package com.jaldavex.pelladex.domain.mapper

import android.util.Pair

import app.bet.model.SelectionStatus
import app.cart.CartSelectionData
import app.parse.findSportCode

import com.jaldavex.pelladex.domain.model.BetBuilderEvent
import com.jaldavex.pelladex.domain.model.BetBuilderMarket
import com.jaldavex.pelladex.domain.model.BetBuilderSelection
import com.jaldavex.pelladex.domain.model.forEachSelection
import com.jaldavex.galsavex.domain.models.Selection
import com.jaldavex.galsavex.domain.models.analytics.BettingAnalytics
import com.jaldavex.core.contestant.domain.model.Contestant

import availability.AvailabilityStatus

import java.util.Date

/**
 * Does nothing on a null event or when no market holds the id. Otherwise the callback can fire
 * several times: once per matching single market and once per matching sub-market of a group, so
 * callers must cope with repeats. oddViewPos is passed through untouched.
 */
fun BetBuilderEvent?.doOnCartSelectionData(
    selectionId: Long,
    oddViewPos: Pair<Int, Int>?,
    callback: (CartSelectionData) -> Unit
) {
    if (this != null) {
        // forEachSelection compares this id against selection ids, not market ids, and yields each
        // top-level market holding it together with the first matching Single.
        forEachSelection(selectionId) { market, selection ->
            when (market) {
                is BetBuilderMarket.Group -> market
                    .subMarkets?.forEachMarketWithSelection(selectionId) { subMarket ->
                        notifyGroupSelection(
                            market = market,
                            subMarket = subMarket,
                            selection = selection,
                            oddViewPos = oddViewPos,
                            callback = callback
                        )
                    }

                is BetBuilderMarket.Single -> notifySingleSelection(
                    market = market,
                    selection = selection,
                    oddViewPos = oddViewPos,
                    callback = callback,
                )
            }
        }
    }
}

/**
 * The market name joins the group and sub-market names; for example, formattedName "Goals" and
 * sub-market "First half" give "Goals - First half". A missing computed odd becomes 0.0, and the
 * market id comes from the selection, not from either market object.
 */
fun BetBuilderEvent.notifyGroupSelection(
    market: BetBuilderMarket.Group,
    subMarket: BetBuilderMarket.Single,
    selection: BetBuilderSelection.Single,
    oddViewPos: Pair<Int, Int>?,
    callback: (CartSelectionData) -> Unit
) = callback(
    selection.createSelectionItem(
        competitionName = competition.name,
        competitionId = competition.id,
        eventId = id,
        eventName = name,
        eventDate = date,
        contestants = contestants,
        marketName = "${market.formattedName} - ${subMarket.name}",
        sportId = competition.sport.sportEnum.id,
        sportName = competition.sport.name,
        isLive = isLive,
        marketId = selection.marketId.toString(),
        oddViewPos = oddViewPos,
        computedOdds = computedOdd ?: 0.0,
    )
)

/**
 * Same as the group variant, except that the market name is the single market's own name.
 */
fun BetBuilderEvent.notifySingleSelection(
    market: BetBuilderMarket.Single,
    selection: BetBuilderSelection.Single,
    oddViewPos: Pair<Int, Int>?,
    callback: (CartSelectionData) -> Unit
) = callback(
    selection.createSelectionItem(
        competitionName = competition.name,
        competitionId = competition.id,
        eventId = id,
        eventName = name,
        eventDate = date,
        contestants = contestants,
        marketName = market.name,
        sportId = competition.sport.sportEnum.id,
        sportName = competition.sport.name,
        isLive = isLive,
        marketId = selection.marketId.toString(),
        oddViewPos = oddViewPos,
        computedOdds = computedOdd ?: 0.0,
    )
)

// Invokes the callback with every sub-market that contains the selection with the given id.
fun List<BetBuilderMarket.Single?>.forEachMarketWithSelection(
    selectionId: Long,
    callback: (BetBuilderMarket.Single) -> Unit
) = forEach { market ->
    market?.selections
        ?.flatten()
        ?.find { sub -> sub is BetBuilderSelection.Single && sub.id == selectionId }
        ?.let { selection ->
            if (market.selections.flatten().contains(selection)) {
                // Null list entries, markets without a Single of that id, and Empty selections
                // never reach the callback.
                callback(market)
            }
        }
}

/**
 * The when is an exhaustive expression, so a new AvailabilityStatus value fails compilation here
 * until it is mapped; NotAvailable becomes NONE rather than an error.
 */
fun AvailabilityStatus.toSelectionStatus(): SelectionStatus =
    when (this) {
        AvailabilityStatus.Available -> SelectionStatus.VALID
        AvailabilityStatus.Suspended -> SelectionStatus.SUSPENDED
        AvailabilityStatus.NotAvailable -> SelectionStatus.NONE
    }

/**
 * Builds the Selection with both bet-builder flags set, contestants reduced to their names, and
 * the sport code derived from the sportId string by findSportCode. missionId, source and
 * marketTypeCode default to null, and the notify functions above never pass them.
 */
fun BetBuilderSelection.Single.createSelectionItem(
    competitionName: String,
    eventId: Long,
    eventName: String,
    eventDate: Date,
    contestants: List<Contestant>,
    marketName: String,
    oddViewPos: Pair<Int, Int>? = null,
    sportId: String,
    missionId: String? = null,
    source: String? = null,
    marketTypeCode: String? = null,
    computedOdds: Double,
    isLive: Boolean,
    competitionId: Long,
    sportName: String,
    marketId: String,
): CartSelectionData = Selection(
    id = id,
    odds = odds,
    name = name,
    sportEnum = sportId.findSportCode(),
    contestants = contestants.map { it.name },
    keys = keys,
    status = status.toSelectionStatus(),
    isLive = isLive,
    computedOdds = computedOdds,
    competitionId = competitionId,
    competitionName = competitionName,
    sportName = sportName,
    matchId = eventId,
    matchName = eventName,
    matchDate = eventDate,
    marketName = marketName,
    marketId = marketId,
    isFromBetBuilder = true,
    isEligibleForBetBuilder = true,
    analytics = BettingAnalytics(
        marketTypeCode = marketTypeCode,
    ),
).let {
    // The odd view position becomes the coin location; it is null when the caller gave none.
    CartSelectionData(
        selection = it,
        coinLocation = oddViewPos,
        missionId = missionId,
        source = source
    )
}
