/*
 * Turns a tapped odds button into the slip's cart item, and turns that cart item into the slip's
 * selection and its analytics record. Both creators wrap a Selection and use the button's
 * on-screen position as coinLocation. Each keeps tracking twice: as the nullable cart source, and
 * as the selection's source, where null becomes an empty string. toSelectionItem and
 * toBettingSelection then read only the CartSelectionData. Example: with tracking null, the
 * selection's source is empty and the cart source is null. toBettingSelection's source therefore
 * falls back to the empty string, which ifEmpty turns into null.
 */
package jalvedor

import android.util.Pair
import app.bet.model.SelectionStatus
import app.bet.types.BettingSelection
import app.betting.Event
import app.betting.toDecimal
import app.cart.CartSelectionData
import app.markets.MarketSelection
import app.parse.findSportCode
import app.parse.toSportType
import com.jaldavex.core.contestant.domain.model.Contestant
import com.jaldavex.galsavex.domain.models.Selection
import velvaro.VelvaRoSelection
import java.util.Date

/**
 * The cart item of one selection of a single market, as a list card's odds button hands it to the
 * slip. tracking and section are the screen's tracking name and card section (the slip's source
 * and source detail); status and style are the card's own labels, which no cart model carries.
 */
@Suppress("UNUSED_PARAMETER")
fun MarketSelection.createSingleOutcomeItem(
    marketId: String,
    marketName: String,
    competitionId: Long,
    matchId: Long,
    matchName: String,
    matchDate: Date,
    contestants: List<Contestant>,
    marketNameInAppearance: String,
    oddViewPos: Pair<Int, Float>,
    sportId: String,
    style: String?,
    tracking: String?,
    status: String?,
    section: String?,
    isBoosted: Boolean,
    superSubDuration: Int?,
): CartSelectionData = CartSelectionData(
    selection = Selection(
        id = oddsId,
        isLive = isLive,
        odds = odds,
        status = this.status,
        isBoosted = isBoosted || isBoost,
        isAvailableForCashout = isAvailableForCashout,
        isAvailableForMultiplus = isAvailableForMultiplus,
        isSingleOnly = isSingleOnly,
        isOutright = isOutright,
        keys = keys?.map { it.toString() },
        sportEnum = sportId.findSportCode(),
        name = name,
        competitionId = competitionId,
        matchId = matchId,
        matchName = matchName,
        matchDate = matchDate,
        marketName = marketNameInAppearance.ifEmpty { marketName },
        marketId = marketId,
        contestants = contestants.map { it.name },
        superSubDuration = superSubDuration,
        source = tracking.orEmpty(),
        sourceDetail = section.orEmpty(),
    ),
    coinLocation = oddViewPos,
    source = tracking,
)

/**
 * The cart item of one selection of a combi card: every selection carries the combi's odds
 * (currentOdds) as its computed odds.
 */
fun VelvaRoSelection.createCardOutcomeItem(
    currentOdds: Double,
    competitionName: String,
    competitionId: Long,
    matchId: Long,
    matchDate: Date,
    matchName: String,
    contestants: List<*>,
    marketName: String,
    oddViewPos: Pair<Int, Float>,
    sportId: String,
    marketId: String,
    tracking: String?,
    stagedSportName: String?,
    isLive: Boolean,
    isBoosted: Boolean,
): CartSelectionData = CartSelectionData(
    selection = Selection(
        id = selectionId,
        isLive = isLive || this.isLive,
        odds = currentOdds,
        computedOdds = currentOdds,
        status = SelectionStatus.values().find { it.value == status } ?: SelectionStatus.NONE,
        isBoosted = isBoosted,
        isAvailableForCashout = isCashoutable,
        isOutright = isOutright,
        isEligibleForBetBuilder = isPelladexEligible,
        keys = keys.map { it.toString() },
        sportEnum = sportId.findSportCode(),
        sportName = stagedSportName.orEmpty(),
        name = selectionName,
        competitionId = competitionId,
        competitionName = competitionName,
        matchId = matchId,
        matchName = matchName,
        matchDate = matchDate,
        marketName = marketName,
        marketId = marketId,
        contestants = contestants.map { it.toString() },
        source = tracking.orEmpty(),
    ),
    coinLocation = oddViewPos,
    source = tracking,
)

/** The slip's selection for the cart item (what ToggleSelectionUseCase adds or removes). */
fun CartSelectionData.toSelectionItem(): betting.Selection = betting.Selection(
    id = selection.id.toString(),
    odds = selection.odds.toDecimal(),
    event = Event(
        id = selection.matchId.toString(),
        isLive = selection.isLive,
        sportId = toSportType(selection.sportEnum.id),
        competitionId = selection.competitionId,
        name = selection.matchName,
        contestants = selection.contestants,
        date = selection.matchDate.time,
        keys = selection.matchKeys,
    ),
    selectionName = selection.name,
    marketName = selection.marketName,
    marketId = selection.marketId,
    status = when (selection.status) {
        // The domain status maps onto the slip's own SelectionStatus. This when has no else
        // branch, so it must name every constant of the domain enum, and a new constant there
        // fails to compile until it gets a branch. createCardOutcomeItem falls back to NONE when
        // the combi's status value matches no constant, so an unknown status reaches the slip as
        // NONE.
        SelectionStatus.NONE -> app.betting.SelectionStatus.NONE
        // A valid selection stays valid in the slip; NONE and VALID are the only two statuses
        // carried over under the same name.
        SelectionStatus.VALID -> app.betting.SelectionStatus.VALID
        // A suspended selection stays suspended. The slip's SUSPENDED also receives INVISIBLE
        // below, so a SUSPENDED value in the slip cannot tell which of the two it came from.
        SelectionStatus.SUSPENDED -> app.betting.SelectionStatus.SUSPENDED
        // The slip has no ENDED and uses CLOSED for it. This is the only branch that renames a
        // status without merging it with another.
        SelectionStatus.ENDED -> app.betting.SelectionStatus.CLOSED
        // INVISIBLE gets no status of its own in the slip and becomes SUSPENDED, so a hidden
        // selection looks the same as a suspended one there.
        SelectionStatus.INVISIBLE -> app.betting.SelectionStatus.SUSPENDED
    },
    keys = selection.keys.orEmpty(),
    isOutright = selection.isOutright,
    isAvailableForMultiplus = selection.isAvailableForMultiplus,
    isAvailableForMyCombi = selection.isAvailableForMyCombi,
    isEligibleForMission = selection.isEligibleForMission,
    isSingleOnly = selection.isSingleOnly,
    superSubDuration = selection.superSubDuration,
)

/** How the cart item was added, for the slip's analytics. */
fun CartSelectionData.toBettingSelection(): BettingSelection = BettingSelection(
    selectionIds = listOf(selection.id.toString()),
    odds = selection.odds.toDecimal(),
    betBuilder = isFromBetBuilder,
    competition = selection.competitionName.ifEmpty { null },
    sport = selection.sportName.ifEmpty { null },
    searchInput = isFromSearch,
    velvaRo = selection.analytics.isVelvaRo,
    multichance = isFromMultiChance,
    subCategoryId = selection.analytics.subCategoryId,
    indexSubCategory = selection.analytics.subCategoryIndex,
    categoryId = selection.analytics.categoryId,
    copyBetId = selection.analytics.copyBetId,
    brisaVanToken = selection.analytics.brisaVanToken,
    boosted = selection.isBoosted,
    suggestedBet = selection.analytics.isSuggestedBet,
    watchingStreaming = isWatchingStreaming,
    missionId = missionId,
    source = source ?: selection.source.ifEmpty { null },
    sourceDetail = selection.sourceDetail.ifEmpty { null },
    marketTypeCode = selection.analytics.marketTypeCode,
)
