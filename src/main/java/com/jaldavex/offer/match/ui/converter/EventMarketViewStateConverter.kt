/*
 * Builds the match page's list of market items from the domain markets, one or more items per
 * market. `convert` pairs each market with its earlier version by id, and `rows` picks a layout by
 * market kind. Single markets go through `singleRows`, grouped sub-markets through
 * `groupedColumns`, and every odds cell goes through `odds`. The expanded separators and the
 * market selectors carry the user's UI choices into the rows. The only state the class owns is one
 * `MarketItemsFilter`, used to pick the visible selection rows and the separator's expanded data.
 */
package com.jaldavex.offer.match.ui.converter

import app.markets.MarketItem as MarketDomain
import app.markets.MarketSelection
import app.markets.MarketSelectionType
import app.odds.OddsViewStateConverter
import app.providers2.StringResolver
import com.jaldavex.core.offer.ui.markets.banner.BannerViewStateMapper
import com.jaldavex.core.offer.ui.markets.grouped.ColumnSelectionViewState
import com.jaldavex.core.offer.ui.markets.grouped.GroupedMarketSelectionViewState
import com.jaldavex.core.offer.ui.markets.grouped.GroupedMarketSelectionsRowViewState
import com.jaldavex.core.offer.ui.markets.main.MainMarketsViewStateMapper
import com.jaldavex.core.offer.ui.markets.separator.MarketExpandedData
import com.jaldavex.core.offer.ui.markets.separator.MarketItemsFilter
import com.jaldavex.core.offer.ui.markets.single.MarketSelectionRowViewStateMapper
import com.jaldavex.tactics.odds.OddsAlignment
import match.header.SubCategory
import offer.market.viewstate.MarketItem
import offer.market.viewstate.MarketListItem
import offer.market.viewstate.PropsMarketViewState
import strings.SuperSubStrings
import visibility.Visibility

/**
 * Turns the match's domain markets into the match page's market items: one [MarketItem.Item] per
 * market and sub-category it belongs to, with its banner and its rows (selections, main market,
 * grouped rows, selectors, props and the expand separator).
 */
class EventMarketViewStateConverter(
    private val resourceProvider: StringResolver,
    private val marketBannerViewStateConverter: BannerViewStateMapper,
    private val marketSelectionRowViewStateConverter: MarketSelectionRowViewStateMapper,
    private val oddsViewStateConverter: OddsViewStateConverter,
    private val mainMarketsViewStateConverter: MainMarketsViewStateMapper,
) {
    /**
     * Created here rather than injected. It decides which selection rows of a single market are
     * visible for the current expanded separators, and it builds the separator's expanded data.
     */
    private val marketItemsFilter = MarketItemsFilter()

    /**
     * A market with no match in previousMarkets gets a null previous, so its odds have no old
     * value to compare with. Example: a market in categories [5, 7] with sub categories 5, 7 and 9
     * on the page yields two items, with subCategoryId 5 and 7. A market in categories [3] yields
     * one item with the default subCategoryId.
     */
    fun convert(
        markets: List<MarketDomain>,
        previousMarkets: List<MarketDomain>,
        selectedIds: List<String>,
        expandedSeparators: List<MarketExpandedData>,
        openedTooltipMarketId: Long?,
        marketSelectors: Collection<Long>,
        isEditMode: Boolean,
        hasPlayers: Boolean,
        subCategories: List<SubCategory>,
        coinLocations: List<Pair<Long, Int>>,
        isMatchMarketsEnabled: Boolean,
    ): List<MarketItem> = markets.flatMap { market ->
        val previous = previousMarkets.firstOrNull { it.id == market.id }
        // The rows are built once per market and shared by every sub-category copy made below.
        val rows = rows(market, previous, selectedIds, expandedSeparators, marketSelectors, isEditMode, hasPlayers, isMatchMarketsEnabled)
        // Only single markets carry a super sub duration. Any other kind, or a single with no
        // duration, gives a null text to Visibility.fromNullable.
        val single = market as? MarketDomain.Single
        val item = MarketItem.Item(
            id = market.id,
            supersubViewState = Visibility.fromNullable(single?.superSubDuration?.let { superSubText(it) }),
            // The mapper gives a group of groups the default banner (no title): it takes the group's name.
            marketBannerViewState = marketBannerViewStateConverter.toViewState(title(market), market, openedTooltipMarketId)
                .let { if (market is MarketDomain.GroupOfGroup) it.copy(title = title(market)) else it },
            marketItemsViewStates = rows,
        )
        // A market listed under several sub-categories appears once in each of them.
        val ids = market.categories.filter { id -> subCategories.any { it.id == id } }
        // When the market's categories match none of the page's sub categories, the single item
        // keeps the subCategoryId that MarketItem.Item has by default.
        if (ids.isEmpty()) listOf(item) else ids.map { item.copy(subCategoryId = it) }
    }

    /**
     * The whole previous market is passed to the grouped branch, because groupedColumns finds the
     * matching sub-market by itself. A null subMarkets list gives no rows. With three sub-markets,
     * rows 0 and 1 get bottomSpace and only row 2 gets the rounded bottom corner.
     */
    private fun rows(
        market: MarketDomain,
        previous: MarketDomain?,
        selectedIds: List<String>,
        expandedSeparators: List<MarketExpandedData>,
        marketSelectors: Collection<Long>,
        isEditMode: Boolean,
        hasPlayers: Boolean,
        isMatchMarketsEnabled: Boolean,
    ): List<MarketListItem> = when (market) {
        is MarketDomain.Single -> singleRows(market, previous as? MarketDomain.Single, selectedIds, expandedSeparators, isEditMode, hasPlayers, isMatchMarketsEnabled)
        is MarketDomain.Group -> market.subMarkets.orEmpty().mapIndexed { index, subMarket ->
            MarketListItem.GroupMarketSelectionsRow(
                subMarket.id,
                GroupedMarketSelectionsRowViewState(
                    name = subMarket.formattedName,
                    groupedMarketSelectionItemColumn = groupedColumns(subMarket, previous, selectedIds, isEditMode),
                    bottomSpace = index < market.subMarkets.orEmpty().lastIndex,
                    bottomRoundedCorner = index == market.subMarkets.orEmpty().lastIndex,
                ),
            )
        }
        is MarketDomain.GroupOfGroup -> {
            // The selector shows the tab whose market the user picked, else the first tab.
            val container = market.marketContainers.firstOrNull { tab -> tab.singles.any { it.id in marketSelectors } }
                ?: market.marketContainers.firstOrNull()
            // The selected single comes from the chosen tab only. Its rows get a null previous, so
            // their odds have no earlier value. With no containers at all the branch yields an
            // empty list.
            val selected = container?.singles?.firstOrNull { it.id in marketSelectors } ?: container?.singles?.firstOrNull()
            // The tab selector row always comes before the selected single's rows.
            listOfNotNull(container?.let { MarketListItem.GroupMarketSelector(market.id, it.name) }) +
                selected?.let { singleRows(it, null, selectedIds, expandedSeparators, isEditMode, hasPlayers, isMatchMarketsEnabled) }.orEmpty()
        }
        is MarketDomain.Props -> market.propsMarkets.map { props ->
            val selectedIndex = props.singles.indexOfFirst { it.id in marketSelectors }
                .takeIf { it >= 0 } ?: props.defaultMarketIndex
            // When no single is picked, the index comes from defaultMarketIndex and may be out of
            // range. In that case single is null, the title falls back to the market name and the
            // selections list is empty, but that index is still reported. Example: singles with
            // ids [10, 11, 12] and 11 among the selectors give index 1.
            val single = props.singles.getOrNull(selectedIndex)
            MarketListItem.PropsMarket(
                PropsMarketViewState(
                    id = market.id,
                    uiUniqueId = props.groupId,
                    title = single?.formattedName ?: market.name,
                    selectedIndex = selectedIndex,
                    selections = single?.rowSelectionsLayout?.selections.orEmpty().map { selection ->
                        PropsMarketViewState.Selection(
                            id = selection.oddsId,
                            name = selection.name,
                            label = single?.fullName.orEmpty(),
                            odds = odds(selection, null, selectedIds, isEditMode, OddsAlignment.CENTER),
                        )
                    },
                ),
            )
        }
    }

    /**
     * Builds the rows in a fixed order: the optional multi chance scorer selector, then the
     * selection rows, then the optional expand separator.
     */
    private fun singleRows(
        market: MarketDomain.Single,
        previous: MarketDomain.Single?,
        selectedIds: List<String>,
        expandedSeparators: List<MarketExpandedData>,
        isEditMode: Boolean,
        hasPlayers: Boolean,
        isMatchMarketsEnabled: Boolean,
    ): List<MarketListItem> {
        // The previous selections let each converter compare the new odds with the old ones.
        val previousSelections = previous?.rowSelectionsLayout?.selections
        // The main market layout is used only when the market is flagged as main and match markets
        // are enabled. Otherwise the filtered row layout is used.
        val selectionRows = if (market.isMainMarket && isMatchMarketsEnabled) {
            listOf(
                MarketListItem.MainMarket(
                    market.id,
                    mainMarketsViewStateConverter.toViewState(
                        market.id,
                        market.rowSelectionsLayout.selections,
                        previousSelections,
                        selectedIds,
                    ),
                ),
            )
        } else {
            // Each row id is its position among the visible rows, 0 to n-1, so ids shift when the
            // expanded separators change which rows are visible. Rows of a suspended market are
            // passed as not clickable.
            marketItemsFilter.filterVisibleSelections(market, expandedSeparators).mapIndexed { index, row ->
                MarketListItem.Selection(
                    index.toLong(),
                    marketSelectionRowViewStateConverter.toRowViewState(row, previousSelections, selectedIds, !market.isSuspended),
                )
            }
        }
        // The multi chance scorer picker only makes sense when the match has players.
        val selector = (market.marketSelectorType as? MarketSelectionType.MultiChanceScorer)
            ?.takeIf { hasPlayers && !isEditMode }
            ?.let { MarketListItem.MarketSelector(market.id, it, MULTI_CHANCE_TITLE, MULTI_CHANCE_ACTION) }
        // The separator appears only when the filter returns expanded data for this market. It is
        // keyed by the market id.
        val separator = marketItemsFilter.buildExpandedData(market, expandedSeparators)?.let {
            MarketListItem.Separator(isExpandable = true, expandedData = it, uiUniqueId = market.id)
        }
        return listOfNotNull(selector) + selectionRows + listOfNotNull(separator)
    }

    /**
     * At most the first three selections become columns. Previous odds are found only when the
     * previous market is a Group holding a sub-market with the same id, and then each selection is
     * matched by oddsId.
     */
    private fun groupedColumns(
        subMarket: MarketDomain.Single,
        previous: MarketDomain?,
        selectedIds: List<String>,
        isEditMode: Boolean,
    ): GroupedMarketSelectionViewState {
        val previousSelections = (previous as? MarketDomain.Group)?.subMarkets
            ?.firstOrNull { it.id == subMarket.id }?.rowSelectionsLayout?.selections
        val columns = subMarket.rowSelectionsLayout.selections.take(3).map { selection ->
            Visibility.Visible(
                ColumnSelectionViewState(
                    subMarket.id,
                    selection.oddsId,
                    odds(selection, previousSelections?.firstOrNull { it.oddsId == selection.oddsId }, selectedIds, isEditMode, OddsAlignment.CENTER),
                ),
            )
        }
        // Missing columns are Gone. Example: two selections give two visible columns and a Gone
        // third; five selections keep only the first three.
        return GroupedMarketSelectionViewState(
            columns.getOrNull(0) ?: Visibility.Gone,
            columns.getOrNull(1) ?: Visibility.Gone,
            columns.getOrNull(2) ?: Visibility.Gone,
        )
    }

    /**
     * The selection counts as selected when its oddsId, as a string, is in selectedIds. The
     * edit-mode flag is true only in edit mode for odds that are not already selected. Suspension
     * comes from the selection's status. The arguments are positional, so their order must match
     * the converter's parameters.
     */
    private fun odds(
        selection: MarketSelection,
        previous: MarketSelection?,
        selectedIds: List<String>,
        isEditMode: Boolean,
        alignment: OddsAlignment,
    ) = oddsViewStateConverter.toViewState(
        selection.odds,
        previous?.odds,
        selection.name,
        isEditMode && selection.oddsId.toString() !in selectedIds,
        selection.status == app.bet.model.SelectionStatus.SUSPENDED,
        alignment,
        selection.oddsId.toString() in selectedIds,
    )

    /**
     * Singles and groups use their formatted name, while a group of groups and props use their
     * plain name.
     */
    private fun title(market: MarketDomain): String = when (market) {
        is MarketDomain.Single -> market.formattedName
        is MarketDomain.Group -> market.formattedName
        is MarketDomain.GroupOfGroup -> market.name
        is MarketDomain.Props -> market.name
    }

    /**
     * A duration of exactly 90 picks the ninety-minute text. Any other value, such as 45 or 60,
     * picks the forty-five-minute text. The duration is also passed as the format argument.
     */
    private fun superSubText(duration: Int): String = resourceProvider.getFormattedString(
        if (duration == 90) SuperSubStrings.sports_super_sub_ninety_minutes else SuperSubStrings.sports_super_sub_fourty_five_minutes,
        duration,
    )

    /**
     * The title and action texts of the multi chance scorer selector built in singleRows.
     */
    private companion object {
        val MULTI_CHANCE_TITLE = R.string.match_multi_chance_scorer_title
        val MULTI_CHANCE_ACTION = R.string.match_multi_chance_scorer_action
    }
}
