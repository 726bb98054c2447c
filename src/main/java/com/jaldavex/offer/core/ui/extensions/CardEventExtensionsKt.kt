/*
 * Turns market data into cart selection items and routes a tapped odds cell to a handler.
 * toCardItems builds one cart item per selection and fills blank event fields from caller-supplied
 * fallbacks. The list helpers find the event by match id, take its market and look up the tapped
 * selection by odds id. dispatchMarketSelection builds a cart item through notifyMarketSelected,
 * while forwardCardSelection passes the raw objects to a ComposableContent.
 */
package com.jaldavex.offer.core.ui.extensions

import android.util.Pair
import app.cart.CartSelectionData
import jalvedor.createCardOutcomeItem
import jalvedor.createSingleOutcomeItem
import composables.ComposableContent
import app.markets.CompetitionEvent
import app.markets.MarketItem
import app.markets.MarketSelection
import velvaro.VelvaRo
import java.util.Date

/**
 * Yields one item per entry in selectionsInfos, so an empty list gives an empty result; every item
 * shares computedOdds and the resolved event fields below.
 */
fun VelvaRo.toCardItems(
    oddViewPos: Pair<Int, Float>,
    tracking: String? = null,
    stagedSportName: String? = null,
    isLive: Boolean = false,
    isBoosted: Boolean = false,
    fallbackCompetitionName: String? = null,
    fallbackMatchName: String? = null,
    fallbackSportId: String? = null,
    fallbackCompetitionId: Long? = null,
): List<CartSelectionData> {
    // An empty name falls back to the caller's value, and to an empty string when that is null
    // too.
    val resolvedCompetitionName = competitionName.ifEmpty { fallbackCompetitionName ?: "" }
    val resolvedMatchName = matchName.ifEmpty { fallbackMatchName ?: "" }
    val resolvedSportId = sportId ?: fallbackSportId ?: ""
    // Only a positive id is kept, otherwise the fallback is used; for example, competitionId 0
    // with fallbackCompetitionId null gives 0L.
    val expectedCompetitionId = if (competitionId > 0L) competitionId else fallbackCompetitionId ?: 0L
    return selectionsInfos.map { selectionInfo ->
        selectionInfo.createCardOutcomeItem(
            currentOdds = computedOdds,
            competitionName = resolvedCompetitionName,
            competitionId = expectedCompetitionId,
            matchId = matchId,
            matchDate = matchDate,
            matchName = resolvedMatchName,
            contestants = contestants,
            marketName = selectionInfo.marketName,
            oddViewPos = oddViewPos,
            sportId = resolvedSportId,
            marketId = selectionInfo.marketId.toString(),
            tracking = tracking,
            stagedSportName = stagedSportName,
            isLive = isLive,
            isBoosted = isBoosted,
        )
    }
}

/**
 * Returns null without calling onMarketSelected when no selection in the market has the given
 * oddsId, and returns Unit once the callback has run; the first matching selection is used.
 */
internal fun CompetitionEvent.notifyMarketSelected(
    selectedMarket: MarketItem.Single,
    oddsId: Long,
    oddViewPos: Pair<Int, Float>,
    cardSection: String?,
    trackingName: String?,
    status: String?,
    isBoosted: Boolean,
    onMarketSelected: (CartSelectionData) -> Unit,
): Unit? {
    val selection = selectedMarket.rowSelectionsLayout
        .selections
        .find { it.oddsId == oddsId }
        ?: return null
    onMarketSelected(
        selection.createSingleOutcomeItem(
            marketId = selectedMarket.id.toString(),
            marketName = selectedMarket.fullName,
            competitionId = competitionUuid,
            matchId = eventId,
            matchName = scoreboard.event.eventName,
            matchDate = scoreboard.event.date ?: Date(0),
            contestants = contestants,
            marketNameInAppearance = selectedMarket.formattedName,
            oddViewPos = oddViewPos,
            sportId = scoreboard.event.sportEnum.id,
            style = null,
            tracking = trackingName,
            status = status,
            section = cardSection,
            isBoosted = isBoosted,
            superSubDuration = selectedMarket.superSubDuration,
        )
    )
    return Unit
}

internal fun List<CompetitionEvent>.dispatchMarketSelection(
    matchId: Long,
    oddsId: Long,
    oddViewPos: Pair<Int, Float>,
    cardSection: String? = null,
    displayName: String? = null,
    status: String? = null,
    isBoosted: Boolean = false,
    onMarketSelected: (CartSelectionData) -> Unit,
) {
    // Takes the first event whose eventId equals matchId; a missing event, or an event without a
    // market, ends the call with no callback.
    val event = find { it.eventId == matchId } ?: return
    val selectedMarket = event.market ?: return
    // displayName becomes the tracking name of the built item, and the null result for an unknown
    // oddsId is dropped here.
    event.notifyMarketSelected(
        selectedMarket = selectedMarket,
        oddsId = oddsId,
        oddViewPos = oddViewPos,
        cardSection = cardSection,
        trackingName = displayName,
        status = status,
        isBoosted = isBoosted,
        onMarketSelected = onMarketSelected,
    )
}

internal fun List<CompetitionEvent>.forwardCardSelection(
    matchId: Long,
    oddsId: Long,
    composableContent: ComposableContent,
) {
    val event = find { it.eventId == matchId } ?: return
    val market = event.market ?: return
    // No cart item is built here; the event, market and selection go to composableContent as they
    // are.
    market.invokeWithSelection(oddsId) { selectedMarket, selection ->
        composableContent.onMarketSelected(
            event,
            selectedMarket,
            selection,
        )
    }
}

/**
 * Runs block with this market and the first selection whose oddsId matches; block is not called
 * when none matches.
 */
internal fun MarketItem.Single.invokeWithSelection(
    oddsId: Long,
    block: (MarketItem.Single, MarketSelection) -> Unit,
) {
    rowSelectionsLayout.selections.find { it.oddsId == oddsId }?.let { selection ->
        if (rowSelectionsLayout.selections.contains(selection)) {
            block(this, selection)
        }
    }
}
