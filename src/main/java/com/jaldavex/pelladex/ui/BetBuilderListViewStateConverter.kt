/*
 * Turns bet-builder markets into the ordered rows of a market list, each paired with a string key.
 * convert sends groups to groupViewStates and single markets to singleMarketViewStates. Each of
 * these first decides from the category and sub-category filters whether the market shows at all,
 * then emits a banner and rows shaped by marketTypeLayout. Expansion entries, the loading
 * selection id, selected ids and the odds-disabled flag pass down unchanged to the row builders.
 * Those share helpers for filtering, collapsing long lists, building keys and deriving odds state,
 * so a change to a helper affects single and grouped markets alike.
 */
package com.jaldavex.pelladex.ui

import com.jaldavex.pelladex.domain.model.BetBuilderMarket
import com.jaldavex.pelladex.domain.model.BetBuilderSelection
import com.jaldavex.core.contestant.domain.model.Contestant
import com.jaldavex.core.offer.ui.markets.banner.MarketBannerStateMapper
import com.jaldavex.core.offer.ui.markets.banner.MarketBannerViewState
import com.jaldavex.core.offer.ui.markets.grouped.ColumnSelectionViewState
import com.jaldavex.core.offer.ui.markets.grouped.GroupedMarketSelectionViewState
import com.jaldavex.core.offer.ui.markets.grouped.GroupedMarketSelectionsRowViewState
import com.jaldavex.core.offer.ui.markets.separator.MarketExpandedData
import com.jaldavex.core.offer.ui.markets.separator.MarketSeparatorPosition
import com.jaldavex.core.offer.ui.markets.separator.MarketSeparatorViewState
import com.jaldavex.core.offer.ui.markets.single.MarketSelectionRowViewState
import com.jaldavex.core.offer.ui.markets.single.MarketSelectionViewState
import com.jaldavex.core.offer.ui.markets.single.SingleMarketState
import com.jaldavex.match.ui.market.composeitems.MarketItemState
import com.jaldavex.match.ui.market.composeitems.MarketListItem
import com.jaldavex.match.ui.market.composeitems.MarketSubtitleColumnViewState
import com.jaldavex.match.ui.market.composeitems.MarketSubtitleViewState
import com.jaldavex.sdk.extension.addIf
import com.jaldavex.sdk.extension.isNullOrTrue
import com.jaldavex.sdk.extension.isTrue
import com.jaldavex.sdk.extension.mapIndexedIsLast
import com.jaldavex.sdk.extension.orZero
import com.jaldavex.sdk.viewstate.TextViewState
import com.jaldavex.tactics.odds.BettingOddsViewState
import com.jaldavex.tactics.odds.OddsContent
import com.jaldavex.tactics.odds.OddsDisplay
import com.jaldavex.tactics.odds.OddsSpecs
import com.jaldavex.tactics.odds.OddsState
import com.jaldavex.tactics.odds.OddsTrend
import display.MarketDisplayType
import app.errors2.reportThrowable
import app.providers2.StringResolver
import status.AvailabilityStatus
import strings.StringResources
import theme.ColorResources
import visibility.Visibility
import kotlin.random.Random

/**
 * Keeps no state between calls, and everything a conversion needs arrives as arguments to convert.
 * The exceptions are the string resolver, used for the suspended-market text, and the banner
 * mapper, used for single-market banner icons.
 */
class BetBuilderListViewStateConverter(
    private val resourceProvider: StringResolver,
    private val marketBannerStartIconViewStateConverter: MarketBannerStateMapper,
) {

    /**
     * Returns rows in display order: an optional leading spacer, then each market's rows in input
     * order. Each market's rows are followed by one Space keyed "space-<market id>". A market
     * hidden by the filters produces no rows and, because of the addIf check, no Space either.
     * Example: with two markets where the second fails the category filter, the result is the
     * first market's banner and rows, then "space-<first id>", and nothing for the second.
     */
    @Suppress("LongParameterList")
    fun convert(
        marketsDomain: List<BetBuilderMarket>,
        isExpandedList: List<MarketExpandedData>,
        firstCheckedId: Long?,
        marketSelectionIsLoading: Long?,
        selectionsSelected: List<Long>,
        contestants: List<Contestant>,
        marketCategory: String?,
        subMarketCategory: List<String>,
        isFiltersEnabled: Boolean,
        hasFailedGetMarkets: Boolean,
        shouldDisableOdds: Boolean,
    ): List<Pair<String, MarketListItem>> {
        return spacerItems(isFiltersEnabled, hasFailedGetMarkets)
            .plus(
                marketsDomain.map {
                    when (it) {
                        is BetBuilderMarket.Group -> groupViewStates(
                            group = it,
                            isExpandedList = isExpandedList,
                            firstCheckedId = firstCheckedId,
                            marketSelectionIsLoading = marketSelectionIsLoading,
                            marketCategory = marketCategory,
                            subMarketCategory = subMarketCategory,
                            selectionsSelected = selectionsSelected,
                            contestants = contestants,
                            shouldDisableOdds = shouldDisableOdds,
                        )
                        is BetBuilderMarket.Single -> singleMarketViewStates(
                            single = it,
                            isExpandedList = isExpandedList,
                            firstCheckedId = firstCheckedId,
                            marketSelectionIsLoading = marketSelectionIsLoading,
                            marketCategory = marketCategory,
                            subMarketCategory = subMarketCategory,
                            selectionsSelected = selectionsSelected,
                            contestants = contestants,
                            shouldDisableOdds = shouldDisableOdds,
                        )
                    }.toMutableList().apply { addIf(isNotEmpty(), spaceKey(it.id) to MarketListItem.Space) }
                }.flatten()
            )
    }

    /**
     * Called by firstSelectionId when none of the first three cells of a row holds a Single
     * selection. It reports a locally declared IllegalStateException subclass through
     * reportThrowable instead of throwing, so conversion carries on. It returns a random Long so
     * the row still gets a key, which means that key differs on every conversion of the same data.
     */
    private fun handleIdError(): Long {
        class MarketConversionColumnIdException : IllegalStateException()

        MarketConversionColumnIdException().reportThrowable()
        return Random.nextLong()
    }

    /**
     * Builds a single market's banner from its name plus icon state from the mapper. The mapper
     * receives the market id, the caller's firstCheckedId as drillDownMarketId, and whether the
     * market has a description. Group banners come from groupBannerItem and carry no icon state.
     */
    private fun singleBannerItem(
        single: BetBuilderMarket.Single,
        drillDownMarketId: Long?,
    ): Pair<String, MarketListItem> = bannerKey(single.id) to MarketListItem.Banner(
        MarketBannerViewState(
            single.name,
            marketBannerStartIconViewStateConverter.resolveBannerState(
                single.id,
                drillDownMarketId,
                single.hasMarketDescription
            )
        )
    )

    /**
     * Builds the rows below a single market's banner. A suspended market yields only a greyed "not
     * available" subtitle. Otherwise the layout picks the shape: NORMAL, COLUMNS and CAST keep
     * each inner list as one row of up to three cells, SPACED_BLOCKS puts every selection on its
     * own row, and SPLIT_CARD treats the first three inner lists as HOME, AWAY and OTHER sections.
     * Any list with more than four entries ends with an expand separator.
     */
    @Suppress("LongMethod", "LongParameterList")
    private fun singleMarketItems(
        single: BetBuilderMarket.Single,
        isExpandedList: List<MarketExpandedData>,
        marketSelectionIsLoading: Long?,
        selectionsSelected: List<Long>,
        contestants: List<Contestant>,
        subMarketCategory: List<String>,
        shouldDisableOdds: Boolean,
    ): List<Pair<String, MarketListItem>> {
        // This check runs before the layout switch, so a suspended market lists no selections in
        // any layout. Its subtitle is keyed through separatorKey with position NONE.
        if (single.isSuspended) {
            return listOf(
                separatorKey(single.id, MarketSeparatorPosition.NONE) to MarketListItem.Subtitle(
                    MarketSubtitleViewState(
                        resourceProvider.getString(StringResources.str_not_available),
                        isSuspended = true,
                        isGreyColor = true
                    )
                )
            )
        }
        return when (single.marketTypeLayout) {
            MarketDisplayType.NORMAL,
            MarketDisplayType.COLUMNS,
            MarketDisplayType.CAST -> {
                // Each inner list keeps its matching Singles and its Empty placeholders, then
                // lists left empty are dropped. Example: [[A, B], [C], [Empty]] with a filter
                // matched only by A gives [[A], [Empty]]. Expandability then counts these two
                // rows, not individual selections.
                val betBuilderSelectionGroups = single.selections
                    .map { selectionList ->
                        filterMatchingFilters(selectionList, subMarketCategory)
                    }
                    .filter { it.isNotEmpty() }
                val isExpandable = isMoreThanSpace(betBuilderSelectionGroups)
                visibleSelections(betBuilderSelectionGroups, single, isExpandedList)
                    .mapIndexedIsLast { isLast, selections ->
                        val isSingleSelection = selections.size == 1
                        // Cells 0 to 2 of the inner list fill the three slots: a missing index
                        // becomes Hidden and an Empty placeholder stays Empty. A one-entry row
                        // renders its odds large. The key uses the first Single id among the first
                        // three cells, so a row holding only Empty entries gets handleIdError's
                        // random id. The last visible row gets bottom space and a rounded corner
                        // only when no separator follows it.
                        selectionKey(single.id, firstSelectionId(selections)) to MarketListItem.Selection(
                            MarketSelectionRowViewState(
                                singleStateOf(
                                    selections.getOrNull(0),
                                    marketSelectionIsLoading,
                                    selectionsSelected,
                                    shouldDisableOdds,
                                    isSingleSelection
                                ),
                                singleStateOf(
                                    selections.getOrNull(1),
                                    marketSelectionIsLoading,
                                    selectionsSelected,
                                    shouldDisableOdds,
                                    isSingleSelection
                                ),
                                singleStateOf(
                                    selections.getOrNull(2),
                                    marketSelectionIsLoading,
                                    selectionsSelected,
                                    shouldDisableOdds,
                                    isSingleSelection
                                ),
                                !isExpandable && isLast,
                                !isExpandable && isLast
                            )
                        )
                    } + separatorItems(isExpandable, single, isExpandedList)
            }
            // Flattens every inner list and drops Empty placeholders, so each matching Single gets
            // its own row with large odds. Example: [[A, B], [C]] with no sub-category filter
            // gives three rows: A, B and C.
            MarketDisplayType.SPACED_BLOCKS -> {
                val singleSelections = single.selections
                    .flatten()
                    .filterIsInstance<BetBuilderSelection.Single>()
                    .filter { it.isMatchingFilter(subMarketCategory) }
                val isExpandable = isMoreThanSpace(singleSelections)
                visibleSelections(singleSelections, single, isExpandedList)
                    .mapIndexedIsLast { isLast, selection ->
                        selectionKey(single.id, selection.id) to MarketListItem.Selection(
                            MarketSelectionRowViewState(
                                singleStateOf(
                                    selection,
                                    marketSelectionIsLoading,
                                    selectionsSelected,
                                    shouldDisableOdds,
                                    true
                                ),
                                bottomSpace = !isExpandable && isLast,
                                bottomRoundedCorner = !isExpandable && isLast
                            )
                        )
                    } + separatorItems(isExpandable, single, isExpandedList)
            }
            // Inner lists 0, 1 and 2 become the HOME, AWAY and OTHER sections, and any further
            // inner lists are not shown. Each column keeps only matching Singles, and an absent
            // inner list becomes an empty column.
            MarketDisplayType.SPLIT_CARD -> {
                val column0 = single.selections
                    .getOrNull(0)
                    .orEmpty()
                    .filterIsInstance<BetBuilderSelection.Single>()
                    .filter { it.isMatchingFilter(subMarketCategory) }
                val column1 = single.selections
                    .getOrNull(1)
                    .orEmpty()
                    .filterIsInstance<BetBuilderSelection.Single>()
                    .filter { it.isMatchingFilter(subMarketCategory) }
                val column2 = single.selections
                    .getOrNull(2)
                    .orEmpty()
                    .filterIsInstance<BetBuilderSelection.Single>()
                    .filter { it.isMatchingFilter(subMarketCategory) }

                // Each section header comes from selectionsHeadersTitles at the same index. HOME
                // and AWAY fall back to the first or second contestant's name, while OTHER has no
                // fallback and shows no subtitle without a header title. lastSection decides which
                // section gets the rounded bottom corner. HOME gets it only when AWAY and OTHER
                // are both empty, AWAY only when OTHER is empty, and OTHER always.
                firstColumn(
                    single = single,
                    selections = column0,
                    subtitle = single.selectionsHeadersTitles?.getOrNull(0) ?: contestants.getOrNull(0)?.name,
                    isExpandedList = isExpandedList,
                    marketSelectionIsLoading = marketSelectionIsLoading,
                    lastSection = column1.isEmpty() && column2.isEmpty(),
                    selectionsSelected = selectionsSelected,
                    separatorPosition = MarketSeparatorPosition.HOME,
                    subMarketCategory = subMarketCategory,
                    shouldDisableOdds = shouldDisableOdds
                ) + firstColumn(
                    single = single,
                    selections = column1,
                    subtitle = single.selectionsHeadersTitles?.getOrNull(1) ?: contestants.getOrNull(1)?.name,
                    isExpandedList = isExpandedList,
                    marketSelectionIsLoading = marketSelectionIsLoading,
                    lastSection = column2.isEmpty(),
                    selectionsSelected = selectionsSelected,
                    separatorPosition = MarketSeparatorPosition.AWAY,
                    subMarketCategory = subMarketCategory,
                    shouldDisableOdds = shouldDisableOdds
                ) + firstColumn(
                    single = single,
                    selections = column2,
                    subtitle = single.selectionsHeadersTitles?.getOrNull(2),
                    isExpandedList = isExpandedList,
                    marketSelectionIsLoading = marketSelectionIsLoading,
                    lastSection = true,
                    selectionsSelected = selectionsSelected,
                    separatorPosition = MarketSeparatorPosition.OTHER,
                    subMarketCategory = subMarketCategory,
                    shouldDisableOdds = shouldDisableOdds
                )
            }
        }
    }

    /**
     * Decides whether a single market appears at all. It is dropped when a category is set and
     * missing from the market's categories, or when no entry in any inner list is a Single
     * matching the sub-category filter. Otherwise the banner comes first, followed by
     * singleMarketItems. A suspended market that passes these checks still shows its banner above
     * the "not available" subtitle.
     */
    @Suppress("LongParameterList")
    private fun singleMarketViewStates(
        single: BetBuilderMarket.Single,
        isExpandedList: List<MarketExpandedData>,
        firstCheckedId: Long?,
        marketSelectionIsLoading: Long?,
        marketCategory: String?,
        subMarketCategory: List<String>,
        selectionsSelected: List<Long>,
        contestants: List<Contestant>,
        shouldDisableOdds: Boolean,
    ): List<Pair<String, MarketListItem>> {
        // Empty placeholders never count here, because the as? cast yields null for them and
        // isTrue treats null as false.
        val matchingSelections = single.selections
            .flatten()
            .filter { (it as? BetBuilderSelection.Single)?.isMatchingFilter(subMarketCategory).isTrue() }
        if ((!marketCategory.isNullOrEmpty() && !single.categories.contains(marketCategory)) || matchingSelections.isEmpty()) {
            return listOf()
        }
        return listOf(
            singleBannerItem(
                single,
                firstCheckedId
            )
        ) + singleMarketItems(
            single = single,
            isExpandedList = isExpandedList,
            marketSelectionIsLoading = marketSelectionIsLoading,
            selectionsSelected = selectionsSelected,
            contestants = contestants,
            subMarketCategory = subMarketCategory,
            shouldDisableOdds = shouldDisableOdds
        )
    }

    /**
     * Builds one split-card section: an optional subtitle, the section's visible rows, then an
     * expand separator when it has more than four matching selections. separatorPosition keeps the
     * three sections' subtitle keys, separator keys and expansion state apart. So HOME can be
     * expanded while AWAY stays collapsed.
     */
    @Suppress("LongParameterList")
    private fun firstColumn(
        single: BetBuilderMarket.Single,
        selections: List<BetBuilderSelection>,
        subtitle: String?,
        isExpandedList: List<MarketExpandedData>,
        marketSelectionIsLoading: Long?,
        lastSection: Boolean,
        selectionsSelected: List<Long>,
        separatorPosition: MarketSeparatorPosition,
        subMarketCategory: List<String>,
        shouldDisableOdds: Boolean,
    ): List<Pair<String, MarketListItem>> {
        val isExpandable = isMoreThanSpace(
            selections.filter { (it as? BetBuilderSelection.Single)?.isMatchingFilter(subMarketCategory).isTrue() }
        )
        // The subtitle is skipped for an empty section or a null header text. An empty section
        // therefore adds no rows at all, since it also has nothing visible and is never
        // expandable.
        val subtitleItems: List<Pair<String, MarketListItem>> = if (selections.isNotEmpty() && subtitle != null) {
            listOf(
                subtitleKey(single.id, separatorPosition) to MarketListItem.Subtitle(
                    MarketSubtitleViewState(subtitle)
                )
            )
        } else {
            listOf()
        }
        // visibleSelections counts indices before the filter below. The caller passes
        // already-filtered Singles, so both steps see the same list. Every row uses large odds.
        // bottomSpace marks the last row of each section, while bottomRoundedCorner also requires
        // lastSection. The separator is flagged as split-card and told whether this is the last
        // section.
        return subtitleItems +
            visibleSelections(selections, single, isExpandedList, separatorPosition)
                .filterIsInstance<BetBuilderSelection.Single>()
                .filter { it.isMatchingFilter(subMarketCategory) }
                .mapIndexedIsLast { isLast, marketSelection ->
                    selectionKey(single.id, marketSelection.id) to MarketListItem.Selection(
                        MarketSelectionRowViewState(
                            singleStateOf(
                                marketSelection,
                                marketSelectionIsLoading,
                                selectionsSelected,
                                shouldDisableOdds,
                                true
                            ),
                            bottomSpace = !isExpandable && isLast,
                            bottomRoundedCorner = !isExpandable && isLast && lastSection
                        )
                    )
                } +
            separatorItems(isExpandable, single, isExpandedList, true, lastSection, separatorPosition)
    }

    /**
     * Emits one leading Space keyed with SPACE_ID only when filters are off and fetching markets
     * failed. In every other case the list starts directly with market rows.
     */
    private fun spacerItems(
        isFiltersEnabled: Boolean,
        hasFailedGetMarkets: Boolean,
    ): List<Pair<String, MarketListItem>> {
        return if (isFiltersEnabled.not() && hasFailedGetMarkets) {
            listOf(spaceKey(SPACE_ID) to MarketListItem.Space)
        } else {
            listOf()
        }
    }

    // More than four entries get a separator to expand or collapse them.
    private fun isMoreThanSpace(
        selections: List<*>
    ) = selections.size > 4

    /**
     * Any entry with the same id, isExpand set and the same position counts as expanded. The
     * entries do not record whether an id belongs to a group or a single market.
     */
    private fun isGroupSeparatorSelected(
        isExpandedList: List<MarketExpandedData>,
        group: BetBuilderMarket.Group,
        separatorPosition: MarketSeparatorPosition
    ): Boolean {
        return isExpandedList
            .any {
                it.id == group.id &&
                    it.isExpand &&
                    it.type == separatorPosition
            }
    }

    /**
     * Same test as isGroupSeparatorSelected, but for a single market's id. NONE is the position
     * used by non-split layouts, and HOME, AWAY and OTHER are used by split-card sections.
     */
    private fun isSingleSeparatorSelected(
        isExpandedList: List<MarketExpandedData>,
        single: BetBuilderMarket.Single,
        separatorPosition: MarketSeparatorPosition
    ): Boolean {
        return isExpandedList
            .any {
                it.id == single.id &&
                    it.isExpand &&
                    it.type == separatorPosition
            }
    }

    /**
     * A column header shows only for a present, unsuspended market with non-null selections. It
     * then also needs either no filter selected or marketCategory among the market's categories.
     * Example: with isFilterSelected true and a market whose categories lack marketCategory, the
     * header is hidden.
     */
    private fun shouldShowSubtitle(
        single: BetBuilderMarket.Single?,
        isFilterSelected: Boolean,
        marketCategory: String?
    ): Boolean {
        return single?.selections != null && single.isSuspended.not() &&
            (marketCategory in single.categories || isFilterSelected.not())
    }

    /**
     * An empty sub-category list matches every selection. Otherwise a selection matches when any
     * of its keys is in the list. Example: filter ["x"] matches keys ["y", "x"] but not ["y"].
     */
    private fun BetBuilderSelection.Single.isMatchingFilter(subMarketCategory: List<String>): Boolean =
        subMarketCategory.isEmpty() || keys.any { it in subMarketCategory }

    /**
     * Empty placeholders survive this filter so later cells keep their index within the row.
     * Dropping them would shift a selection from slot 2 into slot 1.
     */
    private fun filterMatchingFilters(
        selections: List<BetBuilderSelection>,
        subMarketCategory: List<String>,
    ): List<BetBuilderSelection> = selections.filter {
        (it as? BetBuilderSelection.Single)?.isMatchingFilter(subMarketCategory).isTrue() ||
            it is BetBuilderSelection.Empty
    }

    /**
     * Each row kind has its own key prefix: selection, separator, subtitle, space and banner. For
     * example, a selection key reads "selection-12-340". This keeps the different rows of one
     * market apart even when they share its id.
     */
    private fun selectionKey(
        marketId: Long,
        selectionId: Long
    ) = "selection-$marketId-$selectionId"

    private fun separatorKey(marketId: Long, separatorPosition: MarketSeparatorPosition) =
        "separator-$marketId-$separatorPosition"

    private fun spaceKey(marketId: Long) = "space-$marketId"

    private fun subtitleKey(
        marketId: Long,
        separatorPosition: MarketSeparatorPosition
    ) = "subtitle-$marketId-$separatorPosition"

    private fun bannerKey(marketId: Long) = "banner-$marketId"

    /**
     * Maps one cell to its state. A Single becomes a full selection state, Empty becomes
     * SingleMarketState.Empty, and a missing cell (null) becomes Hidden. isFirstSlipt chooses the
     * large odds display over the small one.
     */
    private fun singleStateOf(
        selection: BetBuilderSelection?,
        marketSelectionIsLoading: Long?,
        selectionsSelected: List<Long>,
        shouldDisableOdds: Boolean,
        isFirstSlipt: Boolean,
    ): SingleMarketState {
        return when (selection) {
            is BetBuilderSelection.Single -> {
                val status = selectionStatus(
                    selectionsSelected = selectionsSelected,
                    selectionId = selection.id,
                    status = selection.status,
                    shouldDisableOdds = shouldDisableOdds
                )
                // Only the selection whose id equals marketSelectionIsLoading shows a loading
                // indicator. All others show an icon coloured by oddsStep.
                val oddsDisplay = if (marketSelectionIsLoading == selection.id) {
                    OddsContent.Loading
                } else {
                    OddsContent.Icon(oddsStep(selectionsSelected, selection.id, shouldDisableOdds))
                }
                // The first BettingOddsViewState argument is true when the selection is selected
                // or available, and only while odds are not disabled; disabling odds clears it
                // even for selected entries. The trend becomes SUSPENDED from the raw status
                // alone, while the SELECTED state comes from selectionStatus. Example: a selected,
                // suspended selection with odds enabled gets true, SUSPENDED and SELECTED.
                SingleMarketState.Selection(
                    MarketSelectionViewState(
                        selection.marketId,
                        selection.id,
                        selection.name,
                        Visibility.fromNullable(selection.betTrend),
                        BettingOddsViewState(
                            (
                                selection.id in selectionsSelected ||
                                    selection.status == AvailabilityStatus.Available
                                ) &&
                                shouldDisableOdds.not(),
                            OddsSpecs(
                                if (selection.status == AvailabilityStatus.Suspended) {
                                    OddsTrend.SUSPENDED
                                } else {
                                    OddsTrend.DEFAULT
                                },
                                if (status == MarketItemState.SELECTED) {
                                    OddsState.SELECTED
                                } else {
                                    OddsState.DEFAULT
                                },
                                if (isFirstSlipt) {
                                    OddsDisplay.Large(oddsDisplay)
                                } else {
                                    OddsDisplay.Small(oddsDisplay)
                                }
                            )
                        )
                    )
                )
            }
            BetBuilderSelection.Empty -> SingleMarketState.Empty
            null -> SingleMarketState.Hidden
        }
    }

    /**
     * Uses the selected colour only when the id is in selectionsSelected and odds are enabled.
     * shouldDisableOdds forces the default colour.
     */
    private fun oddsStep(selectionsSelected: List<Long>, selectionId: Long, shouldDisableOdds: Boolean) =
        if (selectionId in selectionsSelected && shouldDisableOdds.not()) {
            ColorResources.selectedOdds
        } else {
            ColorResources.defaultOdds
        }

    /**
     * Checks run in this order: a selected id with odds enabled is SELECTED whatever its status.
     * Otherwise, disabled odds make it UNAVAILABLE. Otherwise, a null status counts as
     * NotAvailable. Example: a non-selected selection with odds enabled gives UNAVAILABLE for a
     * null status and AVAILABLE for Available.
     */
    private fun selectionStatus(
        selectionsSelected: List<Long>,
        selectionId: Long,
        status: AvailabilityStatus?,
        shouldDisableOdds: Boolean
    ): MarketItemState =
        if (selectionId in selectionsSelected && shouldDisableOdds.not()) {
            MarketItemState.SELECTED
        } else {
            when {
                shouldDisableOdds -> MarketItemState.UNAVAILABLE
                else -> when (status ?: AvailabilityStatus.NotAvailable) {
                    AvailabilityStatus.Available -> MarketItemState.AVAILABLE
                    AvailabilityStatus.Suspended, AvailabilityStatus.NotAvailable -> MarketItemState.UNAVAILABLE
                }
            }
        }

    /**
     * Builds the header for one sub-market column, or null when shouldShowSubtitle rejects it. The
     * third flag is true when the market has a description and is not the market matching
     * firstCheckedId. The fourth mirrors hasMarketDescription, and the fifth is true only for the
     * market whose id equals firstCheckedId.
     */
    private fun columnSubtitle(
        single: BetBuilderMarket.Single?,
        firstCheckedId: Long?,
        isFilterSelected: Boolean,
        marketCategory: String?,
    ): MarketSubtitleColumnViewState? {
        return if (shouldShowSubtitle(single, isFilterSelected, marketCategory)) {
            MarketSubtitleColumnViewState(
                TextViewState(true, single?.name),
                single?.id ?: 0L,
                single?.hasMarketDescription.isTrue() && firstCheckedId != single?.id,
                single?.hasMarketDescription.isTrue(),
                firstCheckedId == single?.id
            )
        } else {
            null
        }
    }

    /**
     * Tries cells 0, 1 and 2 in order and returns the first Single's id, skipping Empty cells.
     * Example: [Empty, B, C] gives B's id, while three Empty cells fall through to handleIdError.
     */
    private fun firstSelectionId(
        selections: List<BetBuilderSelection>,
    ): Long {
        return selections.getOrNull(0)?.let { selectionIdOrNull(it) }
            ?: selections.getOrNull(1)?.let { selectionIdOrNull(it) }
            ?: selections.getOrNull(2)?.let { selectionIdOrNull(it) }
            ?: handleIdError()
    }

    private fun selectionIdOrNull(selection: BetBuilderSelection): Long? =
        if (selection is BetBuilderSelection.Single) {
            selection.id
        } else {
            null
        }

    // Expanded lists show everything; collapsed ones show the first three unless there are exactly four.
    private fun <T> visibleSelections(
        selections: List<T>,
        single: BetBuilderMarket.Single,
        isExpandedList: List<MarketExpandedData>,
        separatorPosition: MarketSeparatorPosition = MarketSeparatorPosition.NONE,
    ): List<T> = selections.filterIndexed { index, _ ->
        isSingleSeparatorSelected(isExpandedList, single, separatorPosition) ||
            index < 3 ||
            selections.size == 4
    }

    /**
     * Applies the same rule as visibleSelections, but checks expansion against the group's id.
     * Example: with five entries collapsed, indices 0 to 2 show and isMoreThanSpace adds a
     * separator. With four entries, all four show and no separator is added, so a list of four or
     * fewer is never cut.
     */
    private fun <T> visibleGroupSelections(
        selections: List<T>,
        group: BetBuilderMarket.Group,
        isExpandedList: List<MarketExpandedData>,
        separatorPosition: MarketSeparatorPosition = MarketSeparatorPosition.NONE,
    ): List<T> = selections.filterIndexed { index, _ ->
        isGroupSeparatorSelected(isExpandedList, group, separatorPosition) ||
            index < 3 ||
            selections.size == 4
    }

    /**
     * Builds the three cells of a grouped row by looking up the same selection name in the first,
     * second and third sub-market. One row thus lines up one outcome across up to three
     * sub-markets.
     */
    @Suppress("LongParameterList")
    private fun groupedMarketState(
        selectionName: String,
        firstColumnMarket: BetBuilderMarket.Single?,
        secondColumnMarket: BetBuilderMarket.Single?,
        thirdColumnMarket: BetBuilderMarket.Single?,
        isFilterSelected: Boolean,
        marketCategory: String?,
        marketSelectionIsLoading: Long?,
        selectionsSelected: List<Long>,
        shouldDisableOdds: Boolean,
    ): GroupedMarketSelectionViewState {
        return GroupedMarketSelectionViewState(
            groupedColumnState(
                firstColumnMarket,
                selectionName,
                isFilterSelected,
                marketCategory,
                marketSelectionIsLoading,
                selectionsSelected,
                shouldDisableOdds
            ),
            groupedColumnState(
                secondColumnMarket,
                selectionName,
                isFilterSelected,
                marketCategory,
                marketSelectionIsLoading,
                selectionsSelected,
                shouldDisableOdds
            ),
            groupedColumnState(
                thirdColumnMarket,
                selectionName,
                isFilterSelected,
                marketCategory,
                marketSelectionIsLoading,
                selectionsSelected,
                shouldDisableOdds
            )
        )
    }

    /**
     * A cell is Visible only when the sub-market's header would be shown and the sub-market has a
     * Single with exactly this name; otherwise it is Gone. The odds rules match singleStateOf,
     * except the display is always small.
     */
    @Suppress("LongParameterList")
    private fun groupedColumnState(
        market: BetBuilderMarket.Single?,
        selectionName: String,
        isFilterSelected: Boolean,
        marketCategory: String?,
        marketSelectionIsLoading: Long?,
        selectionsSelected: List<Long>,
        shouldDisableOdds: Boolean,
    ): Visibility<ColumnSelectionViewState> {
        // Both lookups go through findSelectionByName separately, and each takes the first Single
        // with that name.
        val selectionId = findSelectionId(market, selectionName)
        val selectionStatus = findSelectionStatus(market, selectionName)
        return if (shouldShowSubtitle(market, isFilterSelected, marketCategory) && selectionId != null) {
            val displayStrikeThroughOdd = (
                selectionId in selectionsSelected ||
                    selectionStatus == AvailabilityStatus.Available
                ) &&
                shouldDisableOdds.not()
            val trend = if (selectionStatus == AvailabilityStatus.Suspended) {
                OddsTrend.SUSPENDED
            } else {
                OddsTrend.DEFAULT
            }
            val state = if (
                selectionStatus(selectionsSelected, selectionId, selectionStatus, shouldDisableOdds) ==
                MarketItemState.SELECTED
            ) {
                OddsState.SELECTED
            } else {
                OddsState.DEFAULT
            }
            val oddsDisplay = if (marketSelectionIsLoading == selectionId) {
                OddsContent.Loading
            } else {
                OddsContent.Icon(oddsStep(selectionsSelected, selectionId, shouldDisableOdds))
            }
            Visibility.Visible(
                ColumnSelectionViewState(
                    market?.id.orZero(),
                    selectionId,
                    BettingOddsViewState(
                        displayStrikeThroughOdd,
                        OddsSpecs(trend, state, OddsDisplay.Small(oddsDisplay))
                    )
                )
            )
        } else {
            Visibility.Gone
        }
    }

    private fun findSelectionId(
        market: BetBuilderMarket.Single?,
        selectionName: String,
    ): Long? {
        return findSelectionByName(market, selectionName)?.id
    }

    private fun findSelectionStatus(
        market: BetBuilderMarket.Single?,
        selectionName: String
    ): AvailabilityStatus? {
        return findSelectionByName(market, selectionName)?.status
    }

    /**
     * Searches all inner lists in order and returns the first Single whose name equals
     * selectionName. Empty entries never match, because their cast gives a null name. A null
     * market yields null.
     */
    private fun findSelectionByName(
        market: BetBuilderMarket.Single?,
        selectionName: String
    ): BetBuilderSelection.Single? {
        return market?.selections?.flatten()?.firstOrNull {
            (it as? BetBuilderSelection.Single)?.name == selectionName
        } as BetBuilderSelection.Single?
    }

    /**
     * Returns the inner list at columnIndex, keeping only Singles. An absent index or a null
     * market gives an empty list.
     */
    private fun selectionsInColumn(
        market: BetBuilderMarket.Single?,
        columnIndex: Int,
    ): List<BetBuilderSelection.Single> {
        return market?.selections?.getOrNull(columnIndex).orEmpty()
            .filterIsInstance<BetBuilderSelection.Single>()
    }

    /**
     * Emits one separator, and only when isExpandable is true. Its first flag is true for a
     * split-card section that is not the last, and its second is isLastSection. Its
     * MarketExpandedData carries the market id, the current expansion state for that id and
     * position, and the position itself. The defaults describe a non-split layout with a single
     * NONE section.
     */
    private fun separatorItems(
        isExpandable: Boolean,
        market: BetBuilderMarket,
        isExpandedList: List<MarketExpandedData>,
        isSplitCard: Boolean = false,
        isLastSection: Boolean = true,
        separatorPosition: MarketSeparatorPosition = MarketSeparatorPosition.NONE,
    ): List<Pair<String, MarketListItem>> {
        return if (isExpandable) {
            listOf(
                separatorKey(market.id, separatorPosition) to MarketListItem.Separator(
                    MarketSeparatorViewState(
                        isSplitCard && !isLastSection,
                        isLastSection,
                        MarketExpandedData(
                            market.id,
                            when (market) {
                                is BetBuilderMarket.Group -> isGroupSeparatorSelected(
                                    isExpandedList,
                                    market,
                                    separatorPosition
                                )
                                is BetBuilderMarket.Single -> isSingleSeparatorSelected(
                                    isExpandedList,
                                    market,
                                    separatorPosition
                                )
                            },
                            separatorPosition
                        )
                    )
                )
            )
        } else {
            listOf()
        }
    }

    /**
     * Decides whether a group appears at all. It is dropped when a category is set and no
     * unsuspended sub-market lists it. It is also dropped when the first three sub-markets hold no
     * Single matching the sub-category filter. Otherwise its banner is followed by
     * groupMarketItems.
     */
    @Suppress("LongParameterList")
    private fun groupViewStates(
        group: BetBuilderMarket.Group,
        isExpandedList: List<MarketExpandedData>,
        firstCheckedId: Long?,
        marketSelectionIsLoading: Long?,
        marketCategory: String?,
        subMarketCategory: List<String>,
        selectionsSelected: List<Long>,
        contestants: List<Contestant>,
        shouldDisableOdds: Boolean
    ): List<Pair<String, MarketListItem>> {
        // Searches every sub-market, not just the first three, and skips suspended ones.
        val firstMatchingSubMarket = group.subMarkets?.firstOrNull {
            marketCategory in it.categories && it.isSuspended.not()
        }
        val firstColumnMarket: BetBuilderMarket.Single? = group.subMarkets?.firstOrNull()
        val secondColumnMarket: BetBuilderMarket.Single? = group.subMarkets?.getOrNull(1)
        val thirdColumnMarket: BetBuilderMarket.Single? = group.subMarkets?.getOrNull(2)

        val matchingSelections = (
            firstColumnMarket?.selections.orEmpty() +
                secondColumnMarket?.selections.orEmpty() +
                thirdColumnMarket?.selections.orEmpty()
            )
            .flatten()
            .filter { (it as? BetBuilderSelection.Single)?.isMatchingFilter(subMarketCategory).isTrue() }

        // When the group is shown, the banner always comes first even if groupMarketItems returns
        // nothing. That happens, for example, when all of the first three sub-markets are
        // suspended and no category is set.
        if ((!marketCategory.isNullOrEmpty() && firstMatchingSubMarket == null) || matchingSelections.isEmpty()) {
            return emptyList()
        }

        return listOf(groupBannerItem(group)) + groupMarketItems(
            group = group,
            isExpandedList = isExpandedList,
            firstCheckedId = firstCheckedId,
            marketSelectionIsLoading = marketSelectionIsLoading,
            selectionsSelected = selectionsSelected,
            contestants = contestants,
            marketCategory = marketCategory,
            subMarketCategory = subMarketCategory,
            shouldDisableOdds = shouldDisableOdds
        )
    }

    /**
     * The group banner uses formattedName and carries no start-icon state, unlike
     * singleBannerItem.
     */
    private fun groupBannerItem(group: BetBuilderMarket.Group): Pair<String, MarketListItem> =
        bannerKey(group.id) to MarketListItem.Banner(
            MarketBannerViewState(group.formattedName)
        )

    /**
     * Builds the rows below a group's banner, with sub-markets one to three acting as the three
     * odds columns. Each row names one selection and shows that name's odds in every sub-market
     * that has it. NORMAL, COLUMNS, CAST and SPACED_BLOCKS all build one header row, then one row
     * per matching selection, then an optional separator. SPLIT_CARD splits the rows into HOME,
     * AWAY and OTHER sections by inner-list index.
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod", "LongParameterList")
    private fun groupMarketItems(
        group: BetBuilderMarket.Group,
        isExpandedList: List<MarketExpandedData>,
        firstCheckedId: Long?,
        marketSelectionIsLoading: Long?,
        selectionsSelected: List<Long>,
        contestants: List<Contestant>,
        marketCategory: String?,
        subMarketCategory: List<String>,
        shouldDisableOdds: Boolean
    ): List<Pair<String, MarketListItem>> {
        // isNullOrTrue counts a missing slot as suspended. A group with fewer than three
        // sub-markets therefore yields rows only if at least one present sub-market is
        // unsuspended. Example: a sole suspended sub-market gives true for all three slots and no
        // rows.
        val areAllSubMarketsSuspended = listOf(
            group.subMarkets?.firstOrNull(),
            group.subMarkets?.getOrNull(1),
            group.subMarkets?.getOrNull(2)
        ).all { it?.isSuspended.isNullOrTrue() }

        val items = mutableListOf<Pair<String, MarketListItem>>()

        if (!areAllSubMarketsSuspended) {
            val subMarkets = group.subMarkets
            val isFilterSelected = marketCategory?.isNotEmpty().isTrue()
            val firstColumnMarket: BetBuilderMarket.Single? = subMarkets?.firstOrNull()
            val secondColumnMarket: BetBuilderMarket.Single? = subMarkets?.getOrNull(1)
            val thirdColumnMarket: BetBuilderMarket.Single? = subMarkets?.getOrNull(2)

            // Concatenates the inner lists from the three sub-markets, then keeps lists with the
            // same sequence of names only once; Empty entries count as null names. Example:
            // sub-markets 1 and 2 both holding [A, B] leave one [A, B] list, whereas [A, B] and
            // [B, A] both stay.
            val selectionRows = (
                firstColumnMarket?.selections.orEmpty() +
                    secondColumnMarket?.selections.orEmpty() +
                    thirdColumnMarket?.selections.orEmpty()
                )
                .distinctBy { row -> row.map { (it as? BetBuilderSelection.Single)?.name } }

            when (group.marketTypeLayout) {
                MarketDisplayType.NORMAL,
                MarketDisplayType.COLUMNS,
                MarketDisplayType.CAST -> {
                    items.add(
                        subtitleKey(group.id, MarketSeparatorPosition.NONE) to MarketListItem.Subtitle(
                            MarketSubtitleViewState(
                                column1 = columnSubtitle(
                                    firstColumnMarket,
                                    firstCheckedId,
                                    isFilterSelected,
                                    marketCategory
                                ),
                                column2 = columnSubtitle(
                                    secondColumnMarket,
                                    firstCheckedId,
                                    isFilterSelected,
                                    marketCategory
                                ),
                                column3 = columnSubtitle(
                                    thirdColumnMarket,
                                    firstCheckedId,
                                    isFilterSelected,
                                    marketCategory
                                )
                            )
                        )
                    )

                    // Flattening after the per-list dedupe can still leave the same name twice if
                    // it sits in two different lists. Each occurrence then becomes its own row,
                    // keyed by that selection's id.
                    val allSelections = selectionRows
                        .flatten()
                        .filterIsInstance<BetBuilderSelection.Single>()
                        .filter { it.isMatchingFilter(subMarketCategory) }
                    val isExpandable = isMoreThanSpace(allSelections)
                    // Rows are added to items inside the lambda, in visible order.
                    // mapIndexedIsLast supplies only the isLast flag here. Each row shows the
                    // selection's name and looks up that name in all three sub-markets.
                    visibleGroupSelections(allSelections, group, isExpandedList)
                        .mapIndexedIsLast { isLast, marketSelection ->
                            items.add(
                                selectionKey(group.id, marketSelection.id) to MarketListItem.GroupMarketSelectionsRow(
                                    GroupedMarketSelectionsRowViewState(
                                        marketSelection.name,
                                        groupedMarketState(
                                            marketSelection.name,
                                            firstColumnMarket,
                                            secondColumnMarket,
                                            thirdColumnMarket,
                                            isFilterSelected,
                                            marketCategory,
                                            marketSelectionIsLoading,
                                            selectionsSelected,
                                            shouldDisableOdds
                                        ),
                                        !isExpandable && isLast,
                                        !isExpandable && isLast
                                    )
                                )
                            )
                        }
                    items.addAll(separatorItems(isExpandable, group, isExpandedList))
                }
                // Builds exactly what the previous branch builds: the same header row, the same
                // one-row-per-selection list and the same separator.
                MarketDisplayType.SPACED_BLOCKS -> {
                    items.add(
                        subtitleKey(group.id, MarketSeparatorPosition.NONE) to MarketListItem.Subtitle(
                            MarketSubtitleViewState(
                                column1 = columnSubtitle(
                                    firstColumnMarket,
                                    firstCheckedId,
                                    isFilterSelected,
                                    marketCategory
                                ),
                                column2 = columnSubtitle(
                                    secondColumnMarket,
                                    firstCheckedId,
                                    isFilterSelected,
                                    marketCategory
                                ),
                                column3 = columnSubtitle(
                                    thirdColumnMarket,
                                    firstCheckedId,
                                    isFilterSelected,
                                    marketCategory
                                )
                            )
                        )
                    )

                    val allSelections = selectionRows
                        .flatten()
                        .filterIsInstance<BetBuilderSelection.Single>()
                        .filter { it.isMatchingFilter(subMarketCategory) }
                    val isExpandable = isMoreThanSpace(allSelections)
                    visibleGroupSelections(allSelections, group, isExpandedList)
                        .mapIndexedIsLast { isLast, marketSelection ->
                            items.add(
                                selectionKey(group.id, marketSelection.id) to MarketListItem.GroupMarketSelectionsRow(
                                    GroupedMarketSelectionsRowViewState(
                                        marketSelection.name,
                                        groupedMarketState(
                                            marketSelection.name,
                                            firstColumnMarket,
                                            secondColumnMarket,
                                            thirdColumnMarket,
                                            isFilterSelected,
                                            marketCategory,
                                            marketSelectionIsLoading,
                                            selectionsSelected,
                                            shouldDisableOdds
                                        ),
                                        !isExpandable && isLast,
                                        !isExpandable && isLast
                                    )
                                )
                            )
                        }
                    items.addAll(separatorItems(isExpandable, group, isExpandedList))
                }

                // Regroups each sub-market's inner lists 0, 1 and 2 by index: all index-0 lists
                // form the HOME section, index-1 lists form AWAY, and index-2 lists form OTHER.
                MarketDisplayType.SPLIT_CARD -> {
                    val column0First = selectionsInColumn(firstColumnMarket, 0)
                    val column1First = selectionsInColumn(firstColumnMarket, 1)
                    val column2First = selectionsInColumn(firstColumnMarket, 2)
                    val column0Second = selectionsInColumn(secondColumnMarket, 0)
                    val column1Second = selectionsInColumn(secondColumnMarket, 1)
                    val column2Second = selectionsInColumn(secondColumnMarket, 2)
                    val column0Third = selectionsInColumn(thirdColumnMarket, 0)
                    val column1Third = selectionsInColumn(thirdColumnMarket, 1)
                    val column2Third = selectionsInColumn(thirdColumnMarket, 2)

                    // Within a section, selections are filtered by sub-category and kept once per
                    // name. The row built for a name already looks that name up in every
                    // sub-market. Example: A at index 0 in sub-markets 1 and 2 yields one HOME
                    // row.
                    val firstContestantSelections =
                        (column0First + column0Second + column0Third)
                            .filter { it.isMatchingFilter(subMarketCategory) }
                            .distinctBy { it.name }
                    val secondContestantSelections =
                        (column1First + column1Second + column1Third)
                            .filter { it.isMatchingFilter(subMarketCategory) }
                            .distinctBy { it.name }
                    val drawContestantSelections =
                        (column2First + column2Second + column2Third)
                            .filter { it.isMatchingFilter(subMarketCategory) }
                            .distinctBy { it.name }

                    // Only the first two contestants feed section headers. The OTHER section gets
                    // none, and its header text falls back to an empty string.
                    val firstContestant = contestants.getOrNull(0)

                    items.addAll(
                        groupSplitItems(
                            group,
                            firstContestantSelections,
                            firstContestant,
                            isExpandedList,
                            firstCheckedId,
                            marketSelectionIsLoading,
                            secondContestantSelections.isEmpty() && drawContestantSelections.isEmpty(),
                            selectionsSelected,
                            MarketSeparatorPosition.HOME,
                            marketCategory,
                            subMarketCategory,
                            shouldDisableOdds
                        ) + groupSplitItems(
                            group,
                            secondContestantSelections,
                            contestants.getOrNull(1),
                            isExpandedList,
                            firstCheckedId,
                            marketSelectionIsLoading,
                            drawContestantSelections.isEmpty(),
                            selectionsSelected,
                            MarketSeparatorPosition.AWAY,
                            marketCategory,
                            subMarketCategory,
                            shouldDisableOdds
                        ) + groupSplitItems(
                            group = group,
                            selections = drawContestantSelections,
                            isExpandedList = isExpandedList,
                            firstCheckedId = firstCheckedId,
                            marketSelectionIsLoading = marketSelectionIsLoading,
                            lastSection = true,
                            selectionsSelected = selectionsSelected,
                            separatorPosition = MarketSeparatorPosition.OTHER,
                            marketCategory = marketCategory,
                            subMarketCategory = subMarketCategory,
                            shouldDisableOdds = shouldDisableOdds
                        )
                    )
                }
            }
        }

        return items
    }

    /**
     * Builds one group split-card section. When it has selections, it starts with a header of the
     * contestant's name (or empty text) plus the three sub-market column headers, then its visible
     * rows and an optional separator. groupMarketItems passes every argument except contestant in
     * the OTHER call, so the remaining defaults are not used there.
     */
    @Suppress("LongParameterList")
    private fun groupSplitItems(
        group: BetBuilderMarket.Group,
        selections: List<BetBuilderSelection>,
        contestant: Contestant? = null,
        isExpandedList: List<MarketExpandedData>,
        firstCheckedId: Long? = null,
        marketSelectionIsLoading: Long? = null,
        lastSection: Boolean = false,
        selectionsSelected: List<Long>,
        separatorPosition: MarketSeparatorPosition,
        marketCategory: String? = null,
        subMarketCategory: List<String> = emptyList(),
        shouldDisableOdds: Boolean = false,
    ): List<Pair<String, MarketListItem>> {
        val subMarkets = group.subMarkets
        val firstColumnMarket: BetBuilderMarket.Single? = subMarkets?.firstOrNull()
        val secondColumnMarket: BetBuilderMarket.Single? = subMarkets?.getOrNull(1)
        val thirdColumnMarket: BetBuilderMarket.Single? = subMarkets?.getOrNull(2)

        // Expandability counts only matching Singles, while visibleGroupSelections indexes the
        // list as given. Callers pass already-filtered Singles, so the two agree.
        val isExpandable = isMoreThanSpace(
            selections.filter { (it as? BetBuilderSelection.Single)?.isMatchingFilter(subMarketCategory).isTrue() }
        )
        val isFilterSelected = marketCategory?.isNotEmpty().isTrue()

        val subtitleItems: List<Pair<String, MarketListItem>> = if (selections.isNotEmpty()) {
            listOf(
                subtitleKey(group.id, separatorPosition) to MarketListItem.Subtitle(
                    MarketSubtitleViewState(
                        contestant?.name.orEmpty(),
                        columnSubtitle(firstColumnMarket, firstCheckedId, isFilterSelected, marketCategory),
                        columnSubtitle(secondColumnMarket, firstCheckedId, isFilterSelected, marketCategory),
                        columnSubtitle(thirdColumnMarket, firstCheckedId, isFilterSelected, marketCategory)
                    )
                )
            )
        } else {
            listOf()
        }

        // bottomSpace marks the last row of every section, while the rounded corner also requires
        // lastSection. The section's position keys its subtitle, separator and expansion state,
        // but selection rows are keyed by group id and selection id only.
        return subtitleItems +
            visibleGroupSelections(selections, group, isExpandedList, separatorPosition)
                .filterIsInstance<BetBuilderSelection.Single>()
                .filter { it.isMatchingFilter(subMarketCategory) }
                .mapIndexedIsLast { isLast, marketSelection ->
                    selectionKey(group.id, marketSelection.id) to MarketListItem.GroupMarketSelectionsRow(
                        GroupedMarketSelectionsRowViewState(
                            marketSelection.name,
                            groupedMarketState(
                                marketSelection.name,
                                firstColumnMarket,
                                secondColumnMarket,
                                thirdColumnMarket,
                                isFilterSelected,
                                marketCategory,
                                marketSelectionIsLoading,
                                selectionsSelected,
                                shouldDisableOdds
                            ),
                            !isExpandable && isLast,
                            !isExpandable && isLast && lastSection
                        )
                    )
                } +
            separatorItems(isExpandable, group, isExpandedList, true, lastSection, separatorPosition)
    }

    /**
     * SPACE_ID supplies the id in the leading spacer key built by spacerItems.
     */
    companion object {
        private const val SPACE_ID = -10L
    }
}
