/*
 * Builds analytics events for betting slip actions and hands them to the AnalyticsTracker base
 * class. The tryPlaceBet and betAccepted paths share sendBetEvent, which sends a DataEvent whose
 * attribute keys are always the same. Selection changes go out as a plain Event whose values are
 * mostly strings. The one piece of shared state is jalvedorId. It is replaced on every added
 * selection, and the events that follow carry that value until the next addition. Every event
 * reads the currency code from CurrencyManager at the moment it is sent.
 */
package app.jalvedor.analytics

import analytics6.AnalyticsManager
import analytics6.AnalyticsTracker
import analytics6.DataEvent
import analytics6.Event
import app.bet.model.BetKind
import app.bet.model.BetOrigin
import app.bet.model.DorroTiaType
import app.bet.model.HotBetLevel
import com.jaldavex.galsavex.domain.models.Selection
import com.jaldavex.galsavex.extensions.isSupportedSelection
import com.jaldavex.sdk.helpers.CurrencyManager
import java.util.Calendar
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.max

/**
 * JalvedorAnalytics keeps information linked between betting slip events
 *
 * @param baseAnalyticsManager Analytics manager instance
 * @param currencyManager Instance of CurrencyManager to add currency information to events
 */
class JalvedorAnalytics(
    baseAnalyticsManager: AnalyticsManager,
    private val currencyManager: CurrencyManager
) : AnalyticsTracker(baseAnalyticsManager) {

    /**
     *  Unique id to link the 'createJalvedor' event to the 'betAddedV2' and 'betRemovedV2' events fired after it
     *  A new one is generated each time the user adds a selection
     */
    private var jalvedorId: String? = null

    /**
     * A random UUID, so ids from separate calls are not expected to repeat and carry no ordering.
     */
    private fun generateJalvedorId(): String {
        return UUID.randomUUID().toString()
    }

    /**
     * Whole days from now until the given date. TimeUnit.toDays truncates, so anything under 24
     * hours counts as 0. For example, a match 36 hours ahead gives 129,600,000 ms, which is 1 day.
     * A past date gives a negative diff, and max clamps it to 0.
     */
    private fun daysUntilResult(date: Date): Long {
        val calendar = Calendar.getInstance().apply {
            time = date
        }

        val diff = calendar.timeInMillis - Calendar.getInstance().timeInMillis

        return max(0L, TimeUnit.MILLISECONDS.toDays(diff))
    }

    /**
     * Keeps one attribute layout for every bet-level event, so the tryPlaceBetV2 and betAcceptedV2
     * events carry identical keys. Null arguments are still put into the map as entries with null
     * values. Some keys differ from their parameter names; for example isBetBuilderOnly is sent as
     * "pelladexOnly".
     */
    private fun sendBetEvent(
        name: String,
        bets: List<Any>,
        betIds: List<Long>?,
        betType: DorroTiaType,
        userBalance: Double,
        freebetBalance: Double,
        stake: Double?,
        isEligibleMultiplus: Boolean,
        isFreebet: Boolean,
        systemType: String?,
        selectionsCount: Int?,
        isBetBuilderOnly: Boolean,
        odds: Double?,
        editBet: Boolean,
        isFullScreenStreaming: Boolean,
        isZenvaza: Boolean
    ) {
        // trackDataEvent is inherited from AnalyticsTracker. currencyCode is read here, so it
        // reflects the CurrencyManager state at send time, not at construction.
        trackDataEvent(
            DataEvent(
                name, mutableMapOf(
                    "bets" to bets,
                    "betId" to betIds,
                    "betType" to betType,
                    "isFreebet" to isFreebet,
                    "isEligibleMultiplus" to isEligibleMultiplus,
                    "systemType" to systemType,
                    "userBalance" to userBalance,
                    "freebetBalance" to freebetBalance,
                    "currency" to currencyManager.currencyCode,
                    "stake" to stake,
                    "betting_slip_selections_count" to selectionsCount,
                    "pelladexOnly" to isBetBuilderOnly,
                    "odds" to odds,
                    "edit_bet" to editBet,
                    "isFullScreenStreaming" to isFullScreenStreaming,
                    "isZenvaza" to isZenvaza
                )
            )
        )
    }

    /**
     * Overwrites any earlier id, so events that follow link only to the latest createJalvedor.
     */
    private fun sendCreateJalvedor() {
        jalvedorId = generateJalvedorId()
        val attributes = mutableMapOf("jalvedorId" to jalvedorId)
        trackEvent(Event("createJalvedor", attributes))
    }

    /**
     * Unlike trackTryPlaceBet, this forwards the caller's betIds and selectionsCount. The last
     * three flags default to false when the caller omits them.
     */
    fun trackBetAccepted(
        bets: List<Any>,
        betIds: List<Long>?,
        betType: DorroTiaType,
        userBalance: Double,
        freebetBalance: Double,
        isEligibleMultiplus: Boolean,
        isFreebet: Boolean,
        systemType: String?,
        stake: Double?,
        selectionsCount: Int?,
        isBetBuilderOnly: Boolean,
        odds: Double?,
        editBet: Boolean = false,
        isFullScreenStreaming: Boolean = false,
        isZenvaza: Boolean = false,
    ) {
        sendBetEvent(
            name = "betAcceptedV2",
            bets = bets,
            betIds = betIds,
            betType = betType,
            userBalance = userBalance,
            freebetBalance = freebetBalance,
            stake = stake,
            isEligibleMultiplus = isEligibleMultiplus,
            isFreebet = isFreebet,
            systemType = systemType,
            selectionsCount = selectionsCount,
            isBetBuilderOnly = isBetBuilderOnly,
            odds = odds,
            editBet = editBet,
            isFullScreenStreaming = isFullScreenStreaming,
            isZenvaza = isZenvaza,
        )
    }

    /**
     * Sends "betAddedV2" or "betRemovedV2". Adding a selection first sends a new createJalvedor. A
     * removal reuses the current jalvedorId, which is null if nothing has been added since this
     * instance was created.
     */
    fun trackSelectionChanged(
        isSelected: Boolean,
        userBalance: Double?,
        freebetBalance: Double?,
        selection: Selection,
        selectionIds: List<Long> = emptyList(),
        selectionsCount: Int = 0,
        isWatchingStreaming: Boolean = false,
        missionId: String? = null,
        featureName: String? = null,
        categoryCode: String? = null,
        unselectedBetActionType: BetOrigin = BetOrigin.USER,
        isSearchInput: Boolean = false,
        unselectedSelectionType: BetKind = BetKind.CLASSIC,
        isEditBet: Boolean = false,
        isFullScreenStreaming: Boolean = false,
        isMultichance: Boolean = false,
    ) {
        // An empty list becomes null so the selectionId attribute below can fall back to
        // listOf(selection.id). A non-empty list is sent unchanged, even if it does not contain
        // selection.id.
        val sIds = selectionIds.ifEmpty { null }

        // Send create jalvedor event each time a selection is added
        if (isSelected) {
            // This must run before the attribute map below is built. The map reads jalvedorId, so
            // betAddedV2 gets the id that was just generated.
            sendCreateJalvedor()
        }

        // The same attribute map serves both outcomes; only the event name and the extra keys
        // added further down depend on isSelected.
        val event = if (isSelected) "betAddedV2" else "betRemovedV2"
        // lastScreen comes from the base tracker. daysUntilResult is computed at call time, so the
        // same selection can report a smaller number later. The two hot bet flags come from one
        // level and are never both true; any other level sends both as "false". selectionId is a
        // list rather than a string, and the category fields from selection.analytics are put in
        // without conversion.
        val attributes = mutableMapOf(
            "screenName" to lastScreen,
            "isLive" to selection.isLive.toString(),
            "isEligibleMultiplus" to selection.isAvailableForMultiplus.toString(),
            "competition" to selection.competitionName,
            "sport" to selection.sportName,
            "sportId" to selection.sportEnum.id,
            "event" to selection.matchName,
            "eventId" to selection.matchId.toString(),
            "daysUntilResult" to daysUntilResult(selection.matchDate).toString(),
            "market" to selection.marketName,
            "odds" to selection.odds.toString(),
            "userBalance" to userBalance?.toString(),
            "freebetBalance" to freebetBalance?.toString(),
            "currency" to currencyManager.currencyCode,
            "betting_slip_selections_count" to selectionsCount.toString(),
            "category_code" to categoryCode,
            "hot_bet" to (selection.analytics.hotBet == HotBetLevel.HOT_BET).toString(),
            "hottest_hot_bet" to (selection.analytics.hotBet == HotBetLevel.HOTTEST_HOT_BET).toString(),
            "search_input" to isSearchInput.toString(),
            "bet_builder" to selection.isSupportedSelection.toString(),
            "edit_bet" to isEditBet.toString(),
            "top_my_combi" to selection.analytics.isVelvaRo.toString(),
            "isFullScreenStreaming" to isFullScreenStreaming.toString(),
            "isMultichance" to isMultichance.toString(),
            "selectionId" to (sIds ?: listOf(selection.id)),
            "sub_category_id" to selection.analytics.subCategoryId,
            "index_sub_category" to selection.analytics.subCategoryIndex,
            "category_id" to selection.analytics.categoryId,
            "jalvedorId" to jalvedorId,
        )

        // Keys are split by direction: only additions carry streaming, mission and feature info,
        // and only removals carry status and action details. missionId and featureName are left
        // out entirely when null, rather than stored as null entries.
        if (isSelected) {
            attributes["is_watching_streaming"] = isWatchingStreaming.toString()
            if (missionId != null) {
                attributes["missionId"] = missionId
            }
            if (featureName != null) {
                attributes["featureName"] = featureName
            }
        } else {
            // The lowercased enum constant name of the selection's status, so the value tracks the
            // constant names in that enum.
            attributes["bet_status"] = selection.status.name.lowercase()
            // Both values come from the enums' value property. They default to BetOrigin.USER and
            // BetKind.CLASSIC when the caller does not say why the selection was removed.
            attributes["action_type"] = unselectedBetActionType.value
            attributes["unselectSelection"] = unselectedSelectionType.value
        }

        // Sent through the base tracker's trackEvent, the same path createJalvedor uses, so on an
        // addition createJalvedor is tracked first and betAddedV2 second.
        trackEvent(Event(event, attributes))
    }

    /**
     * Passes null for betIds and selectionsCount, so this event still has the betId and
     * betting_slip_selections_count keys but with null values.
     */
    fun trackTryPlaceBet(
        bets: List<Any>,
        betType: DorroTiaType,
        userBalance: Double,
        freebetBalance: Double,
        isEligibleMultiplus: Boolean,
        isFreebet: Boolean,
        systemType: String?,
        stake: Double?,
        isBetBuilderOnly: Boolean,
        odds: Double?,
        editBet: Boolean = false,
        isFullScreenStreaming: Boolean = false,
        isZenvaza: Boolean = false,
    ) = sendBetEvent(
        name = "tryPlaceBetV2",
        bets = bets,
        betIds = null,
        betType = betType,
        userBalance = userBalance,
        freebetBalance = freebetBalance,
        stake = stake,
        isEligibleMultiplus = isEligibleMultiplus,
        isFreebet = isFreebet,
        systemType = systemType,
        selectionsCount = null,
        isBetBuilderOnly = isBetBuilderOnly,
        odds = odds,
        editBet = editBet,
        isFullScreenStreaming = isFullScreenStreaming,
        isZenvaza = isZenvaza,
    )

    companion object
}
