package com.jaldavex.offer.match.ui.selection

import android.util.Pair
import app.cart.CartSelectionData
import app.events.domain.EventDomain
import app.markets.MarketItem
import app.parse.findSportCode
import com.jaldavex.compose.widget.chip.ChipViewState
import com.jaldavex.galsavex.domain.models.Selection
import com.jaldavex.offer.match.ui.FilterChipMapper
import filterui.FilterUi
import filterui.ItemFilterUi
import jalvedor.createSingleOutcomeItem
import model.MarketTooltipRequest
import peltarix.DorroTiaData

/**
 * The cart item of selection [selectionId] of the match market [marketId], handed to [onSelection]; nothing when the
 * event, the market (a single one) or the selection is not found. The page's category and sub category go to the
 * selection's analytics.
 */
fun EventDomain?.openSelection(
    marketId: Long,
    selectionId: Long,
    sportId: String,
    oddViewPos: Pair<*, *>?,
    isMultiChance: Boolean,
    categoryId: String?,
    subCategoryId: String?,
    subCategoryIndex: Int?,
    onSelection: (CartSelectionData) -> Unit,
) {
    val event = this ?: return
    val market = event.marketsDomain.markets.firstOrNull { it.id == marketId } as? MarketItem.Single ?: return
    val selection = market.rowSelectionsLayout.selections.firstOrNull { it.oddsId == selectionId } ?: return
    val item = selection.createSingleOutcomeItem(
        marketId = marketId.toString(),
        marketName = market.fullName,
        competitionId = event.competitionId ?: 0L,
        matchId = event.eventId,
        matchName = event.eventName,
        matchDate = event.date,
        contestants = event.contestants.orEmpty(),
        marketNameInAppearance = market.formattedName,
        oddViewPos = Pair((oddViewPos?.first as? Number)?.toInt() ?: 0, (oddViewPos?.second as? Number)?.toFloat() ?: 0f),
        sportId = sportId,
        style = null,
        tracking = null,
        status = null,
        section = null,
        isBoosted = false,
        superSubDuration = market.superSubDuration,
    )
    val analytics = item.selection.analytics.copy(
        categoryId = categoryId,
        subCategoryId = subCategoryId,
        subCategoryIndex = subCategoryIndex,
    )
    onSelection(item.copy(selection = item.selection.copy(analytics = analytics), isFromMultiChance = isMultiChance))
}

/** The cart item of a boosted odd of the page: its boosted odds, marked boosted. */
fun DorroTiaData.toSelectionClickData(selectionId: Long): CartSelectionData = CartSelectionData(
    selection = Selection(
        id = selectionId,
        isLive = isLive,
        odds = boostedOdds,
        isBoosted = true,
        isOutright = isOutright,
        sportEnum = sportId.findSportCode(),
        name = selectionName,
        competitionId = competitionId,
        matchId = matchId,
        matchName = matchName,
        matchDate = matchDate,
        marketName = marketName,
    ),
)

/** The filter chips of the page: the given filter first, then one chip per named sub category. */
fun EventDomain.toFilterChips(selected: FilterUi): List<ChipViewState> {
    val items = subCategories.orEmpty().filter { it.id != null }
        .map { ItemFilterUi(it.id.orEmpty(), it.name.orEmpty(), it.id == selected.id) }
    return listOf(ChipViewState(id = selected.id, isSelected = true)) +
        items.mapIndexed { index, item -> FilterChipMapper(index == 0, index == items.lastIndex, item) }
}

/** The tooltip request of the market [marketId] of these markets, or null when none has that id. */
fun List<MarketItem>.toMarketTooltipRequest(marketId: Long, sportId: String): MarketTooltipRequest? =
    firstOrNull { it.id == marketId }?.let { market ->
        val single = market as? MarketItem.Single
        MarketTooltipRequest(marketId, single?.formattedName.orEmpty(), single?.marketTypeCategory?.toLongOrNull())
    }

/** A clicked odd's position as the coin animation reads it. */
fun Pair<*, *>.toCoinLocation(): Pair<Float, Float> =
    Pair((first as? Number)?.toFloat() ?: 0f, (second as? Number)?.toFloat() ?: 0f)
