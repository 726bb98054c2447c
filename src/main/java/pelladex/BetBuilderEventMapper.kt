/*
 * Turns a combination stream message into a BetBuilderEvent: the match's first two contestants
 * become home and away, its date string is parsed as UTC, and every market of every sub-category
 * is mapped by its layout. Group markets become a Group holding Single sub-markets, and any other
 * layout becomes a Single whose selections form a grid built from the matrix rows, split-card
 * groups or main selections. Each market's suspended flag comes from hasAvailableSelections, and
 * each selection is available only while it is open and not suspended.
 */
package pelladex

import availability.AvailabilityStatus
import com.jaldavex.pelladex.domain.model.BetBuilderCompetition
import com.jaldavex.pelladex.domain.model.BetBuilderEvent
import com.jaldavex.pelladex.domain.model.BetBuilderMarket
import com.jaldavex.pelladex.domain.model.BetBuilderSelection
import com.jaldavex.pelladex.domain.model.BetBuilderSport
import com.jaldavex.core.contestant.domain.model.Contestant
import com.jaldavex.core.scoreboard.domain.EventScoreboard
import com.jaldavex.core.scoreboard.domain.Scoreboard
import com.jaldavex.offering.access.api.PellaDexProto.Market
import com.jaldavex.offering.access.api.PellaDexProto.SelectionEntry
import com.jaldavex.offering.access.api.PellaDexProto.SingleMarketSplitCardGroup
import com.jaldavex.offering.access.api.PellaDexProto.SubCategory
import com.jaldavex.offering.access.api.MyCombiProto.BetMessage
import com.jaldavex.offering.access.api.OfferingAccessProto.MarketLayoutType
import com.jaldavex.offering.access.api.OfferingAccessProto.SelectionStatus
import com.jaldavex.sdk.extension.isTrue
import com.jaldavex.sdk.helpers.DateFormatUtils
import app.contestant.mapper.ContestantMapper
import display.MarketDisplayType
import app.collections2.ScoreboardMapper
import app.parse.findSportCode
import java.util.Date

class BetBuilderEventMapper(
    private val grpcScoreboardMapper: ScoreboardMapper,
    private val grpcContestantMapper: ContestantMapper,
    private val dateFormatter: DateFormatUtils
) {

    /**
     * Index 1 of the contestant list is the away side; with fewer than two contestants this gives
     * null.
     */
    private fun BetMessage.awayContestant(): Contestant? {
        return match
            .contestantsList
            .getOrNull(1)
            ?.let(grpcContestantMapper::toContestant)
    }

    /**
     * Index 0 is the home side; an empty contestant list gives null.
     */
    private fun BetMessage.homeContestant(): Contestant? =
        match
            .contestantsList
            .getOrNull(0)
            ?.let(grpcContestantMapper::toContestant)

    // True when every selection of the market is empty or suspended.
    private fun hasAvailableSelections(market: Market): Boolean {
        // Layouts that have no selection grid here give false, so slider, tabs and unrecognised
        // markets never show as suspended.
        return when (market.layout) {
            null,
            MarketLayoutType.MARKET_LAYOUT_TYPE_UNSPECIFIED,
            MarketLayoutType.MARKET_LAYOUT_TYPE_SLIDER,
            MarketLayoutType.MARKET_LAYOUT_TYPE_TABS,
            MarketLayoutType.UNRECOGNIZED -> false
            // Example: a matrix with rows [empty, suspended] and [suspended] gives true, while one
            // open selection anywhere gives false. A matrix with no rows also gives true, because
            // all is true on an empty list.
            MarketLayoutType.MARKET_LAYOUT_TYPE_MATRIX,
            MarketLayoutType.MARKET_LAYOUT_TYPE_SPACED_BLOCK,
            MarketLayoutType.MARKET_LAYOUT_TYPE_MULTI_CHOICE -> market.selectionMatrixList
                .all { selectionMatrixRow ->
                    selectionMatrixRow.selectionsList.all { selection -> selection.isEmpty || selection.selection.status == SelectionStatus.SELECTION_STATUS_SUSPENDED }
                }
            // Split cards have no empty slots, so only the status of each selection in each group
            // counts.
            MarketLayoutType.MARKET_LAYOUT_TYPE_SPLIT_CARD -> market.splitCardGroupsList
                .all { odd -> odd.selectionsList.all { selection -> selection.status == SelectionStatus.SELECTION_STATUS_SUSPENDED } }
            MarketLayoutType.MARKET_LAYOUT_TYPE_SIMPLE_MARKET -> market.mainSelectionsList.all { selection ->
                selection.status == SelectionStatus.SELECTION_STATUS_SUSPENDED
            }
            // A group counts as suspended only when each of its sub-markets does; a group with no
            // sub-markets gives true.
            MarketLayoutType.MARKET_LAYOUT_TYPE_GROUP ->
                market.groupMarketsList.all(::hasAvailableSelections)
        }
    }

    /**
     * Only spaced-block and split-card layouts get their own display type; matrix, group, simple
     * and the rest draw as NORMAL.
     */
    private fun mapLayout(layout: MarketLayoutType): MarketDisplayType =
        when (layout) {
            MarketLayoutType.MARKET_LAYOUT_TYPE_SPACED_BLOCK -> MarketDisplayType.SPACED_BLOCKS
            MarketLayoutType.MARKET_LAYOUT_TYPE_SPLIT_CARD -> MarketDisplayType.SPLIT_CARD
            else -> MarketDisplayType.NORMAL
        }

    private fun mapMarkets(subCategory: SubCategory): List<BetBuilderMarket> =
        subCategory.marketsList.map { market ->
            when (market.layout) {
                MarketLayoutType.MARKET_LAYOUT_TYPE_GROUP -> mapGroupMarket(market)
                else -> mapSingleMarket(market)
            }
        }

    /**
     * Sub-markets go through mapSingleMarket whatever their own layout, so a nested group would
     * come out as a Single with no selections.
     */
    private fun mapGroupMarket(market: Market): BetBuilderMarket.Group =
        BetBuilderMarket.Group(
            id = market.id,
            formattedName = market.name,
            subMarkets = market.groupMarketsList?.map(::mapSingleMarket),
            marketTypeLayout = mapLayout(market.layout)
        )

    /**
     * isSuspended takes the result of hasAvailableSelections, which is true when nothing in the
     * market can be picked; hasMarketDescription is true for every market built here.
     */
    private fun mapSingleMarket(market: Market): BetBuilderMarket.Single =
        BetBuilderMarket.Single(
            id = market.id,
            name = market.name,
            isSuspended = hasAvailableSelections(market),
            hasMarketDescription = true,
            marketTypeLayout = mapLayout(market.layout),
            selectionsHeadersTitles = mapSplitCardTitles(market),
            selections = mapSelections(market)
        )

    /**
     * Each inner list is one row of the market's grid; layouts without a grid here give an empty
     * list.
     */
    private fun mapSelections(market: Market): List<List<BetBuilderSelection>> =
        when (market.layout) {
            MarketLayoutType.MARKET_LAYOUT_TYPE_MATRIX,
            MarketLayoutType.MARKET_LAYOUT_TYPE_SPACED_BLOCK,
            MarketLayoutType.MARKET_LAYOUT_TYPE_MULTI_CHOICE -> market.selectionMatrixList.map { list ->
                list.selectionsList.mapNotNull {
                    // An empty slot becomes the Empty placeholder, so the row keeps its column
                    // positions.
                    if (it.isEmpty) {
                        BetBuilderSelection.Empty
                    } else {
                        // A null selection maps to null and mapNotNull drops it, which shortens
                        // that row.
                        it.selection?.let(::mapSelection)
                    }
                }
            }
            // Each split-card group becomes one list, matching the title at the same index in
            // mapSplitCardTitles.
            MarketLayoutType.MARKET_LAYOUT_TYPE_SPLIT_CARD -> market.splitCardGroupsList.map { odd ->
                odd.selectionsList.map(::mapSelection)
            }
            // Example: three main selections give three rows of one selection each.
            MarketLayoutType.MARKET_LAYOUT_TYPE_SIMPLE_MARKET -> market.mainSelectionsList.map { listOf(mapSelection(it)) }
            else -> emptyList()
        }

    /**
     * Only split cards carry header titles, one per group; other layouts get null rather than an
     * empty list.
     */
    private fun mapSplitCardTitles(market: Market): List<String>? =
        if (market.layout == MarketLayoutType.MARKET_LAYOUT_TYPE_SPLIT_CARD) {
            market.splitCardGroupsList.map(SingleMarketSplitCardGroup::getTitle)
        } else {
            null
        }

    /**
     * betTrend is read only when the entry has that field set, and is null otherwise.
     */
    private fun mapSelection(selection: SelectionEntry): BetBuilderSelection.Single =
        BetBuilderSelection.Single(
            id = selection.id,
            marketId = selection.marketId,
            name = selection.name,
            betTrend = selection.takeIf { it.hasBetTrend() }?.betTrend,
            odds = selection.odds,
            status = if (selection.isOpen && selection.status != SelectionStatus.SELECTION_STATUS_SUSPENDED) {
                // Available needs both the open flag and a status other than suspended; a closed
                // or suspended selection is NotAvailable.
                AvailabilityStatus.Available
            } else {
                AvailabilityStatus.NotAvailable
            },
            keys = selection.valueList ?: emptyList()
        )

    /**
     * Missing contestants leave the names and ids null and the logo URLs empty. A date the
     * formatter returns as null falls back to the current time. liveTV is true only when the
     * competition sets that flag to true, and logoRatio is fixed at 0.0.
     */
    private fun BetMessage.mapScoreboard(
        homeContestant: Contestant?,
        awayContestant: Contestant?
    ) = EventScoreboard.Full(
        date = match.matchDateUtc
            .let { dateFormatter.parseWithPattern(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "UTC") }
            ?: Date(),
        eventName = match.name,
        competitionName = match.competition.name,
        sportEnum = match.competition.sport.code.findSportCode(),
        opponent1 = homeContestant?.name,
        opponent2 = awayContestant?.name,
        eventId = match.id,
        competitionId = match.competition.id,
        liveTV = match.competition.takeIf { it.hasIsLiveTv() }?.isLiveTv.isTrue(),
        opponent1Id = homeContestant?.id,
        opponent2Id = awayContestant?.id,
        opponent1DisplayImage = homeContestant?.displayImage.isTrue(),
        opponent2DisplayImage = awayContestant?.displayImage.isTrue(),
        homeLogoUrl = homeContestant?.logoUrl.orEmpty(),
        awayLogoUrl = awayContestant?.logoUrl.orEmpty(),
        competitionLogoUrl = match.competition.takeIf { it.hasLogoUrl() }?.logoUrl.orEmpty(),
        displayCompetitionLogo = match.competition.displayImage,
        logoRatio = 0.0,
    )

    /**
     * Contestants are mapped once here and shared with the scoreboard, so both use the same
     * objects.
     */
    fun map(myCombiResponse: BetMessage) =
        with(myCombiResponse) {
            val homeContestant = homeContestant()
            val awayContestant = awayContestant()
            // listOfNotNull drops a missing side, so an event with only an away contestant gets a
            // one-element list. Scoreboard data is mapped only when the match has a scoreboard,
            // and the markets of all sub-categories are joined in order.
            BetBuilderEvent(
                id = match.id,
                isLive = match.isLive,
                name = match.name,
                contestants = listOfNotNull(homeContestant, awayContestant),
                date = match.matchDateUtc
                    .let { dateFormatter.parseWithPattern(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "UTC") }
                    ?: Date(),
                scoreboard = Scoreboard(
                    event = mapScoreboard(homeContestant, awayContestant),
                    data = match.takeIf { it.hasScoreboard() }?.scoreboard?.let(grpcScoreboardMapper::toScoreboardData)
                ),
                computedOdd = computedOdd,
                competition = BetBuilderCompetition(
                    id = match.competition.id,
                    name = match.competition.name,
                    sport = BetBuilderSport(
                        sportEnum = match.competition.sport.code.findSportCode(),
                        name = match.competition.sport.name
                    )
                ),
                markets = match.subCategoriesList.flatMap(::mapMarkets)
            )
        }
}
