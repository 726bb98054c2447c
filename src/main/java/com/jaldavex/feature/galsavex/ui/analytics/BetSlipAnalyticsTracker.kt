/*
 * Turns bet slip activity into analytics events and keeps their shared state: trackedBets, the
 * entries added to the slip, and jalvedorId, the current slip id. The add paths call
 * createJalvedor when the list is empty and then append. The remove paths drop entries and null
 * the id once the list is empty, and trackAllBetsRemoved and clearJalvedor wipe both.
 * trackBetChange builds the add and remove events, sendBetEvent the placement events and
 * sendJalvedorAction the open and close events, each reading jalvedorId at that moment. Balances,
 * currency and the repository's selections are read at call time.
 */
package com.jaldavex.feature.galsavex.ui.analytics

import analytics6.AnalyticsManager
import analytics6.AnalyticsTracker
import analytics6.DataEvent
import analytics6.Event
import app.bet.model.DorroTiaType
import app.bet.model.SelectionErrorCode
import betting.Selection
import app.bet.types.AnalyticsEvent
import app.bet.types.BetType
import app.bet.types.BettingSelection
import app.bet.types.ChangeAction
import app.bet.types.ErrorReason
import app.bet.types.HotBetLevel
import app.bet.types.InteractionType
import com.jaldavex.galsavex.domain.models.ReOfferData
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.helpers.CurrencyManager
import com.jaldavex.user.SessionManager
import com.jaldavex.user.balance.BalanceManager
import logging.Logger
import galsavex.mapper.FrontSharedComponentsSelectionMapper
import repository.BettingSlipRepository
import app.parse.toSportCode
import tracking.BetFasterAnalytics
import tracking.BettingSlipAnalytics
import tracking.ToggleSelectionAnalytics
import java.util.Calendar
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.max

/**
 * Keeps the analytics view of the current betting slip: the tracked bet entries and one random
 * jalvedor id, which lives from the first added selection until the slip empties or is cleared.
 */
class BetSlipAnalyticsTracker(
    baseAnalyticsManager: AnalyticsManager,
    private val currencyManager: CurrencyManager,
    private val balanceManager: BalanceManager,
    private val betSlipRepository: BettingSlipRepository,
    private val frontSharedComponentsSelectionMapper: FrontSharedComponentsSelectionMapper,
    private val userManager: SessionManager,
    private val featureFlipManager: FeatureFlipManager
) : AnalyticsTracker(baseAnalyticsManager),
    ToggleSelectionAnalytics,
    BettingSlipAnalytics,
    BetFasterAnalytics,
    zc.SuggestedBetsAnalytics {

    /**
     * Entries are appended on each add with no deduplication. Whether this list is empty decides
     * if the next add opens a new jalvedor.
     */
    private val trackedBets = mutableListOf<BettingSelection>()
    /**
     * Null while no slip is active. It is set only by createJalvedor and nulled by clearJalvedor,
     * trackAllBetsRemoved and any removal that empties trackedBets.
     */
    private var jalvedorId: String? = null

    /**
     * The subscription starts at construction. Any first value the flag emits also passes
     * distinctUntilChanged and clears the tracker, and clearJalvedor sends no event.
     */
    init {
        // Any change of this flag wipes the tracked bets and the jalvedor id. distinctUntilChanged
        // stops repeated equal values from resetting a slip that is in use.
        featureFlipManager.offeringTransfoNewPlatformEnabledFront.observe()
            .distinctUntilChanged()
            .doOnNext { clearJalvedor() }
            .subscribe()
    }

    /**
     * Shared payload of the three re-offer data events. Values stay as raw objects rather than
     * strings, and the balances and currency are read at the moment of the call.
     */
    private fun buildReOfferParams(reOfferData: ReOfferData, betType: DorroTiaType): Map<String, Any?> = mapOf(
        "reOfferData" to reOfferData,
        "betType" to betType,
        "userBalance" to balanceManager.bonusBalance,
        "freebetBalance" to balanceManager.availableBalance,
        "currency" to currencyManager.currencyCode
    )

    /**
     * Two events go out under the same name: a plain Event with no params, then a DataEvent that
     * carries the re-offer payload.
     */
    fun trackReOfferAccepted(reOfferData: ReOfferData, betType: DorroTiaType) {
        trackEvent(Event(name = "reOfferAcceptedV2", params = emptyMap()))
        trackDataEvent(
            DataEvent(
                name = "reOfferAcceptedV2",
                data = buildReOfferParams(reOfferData, betType)
            )
        )
    }

    fun trackReOfferShown(reOfferData: ReOfferData, betType: DorroTiaType) {
        val market = reOfferData.selectionInError.marketName
        val sport = reOfferData.selectionInError.sportName
        // Maps the error code to a readable reason. For example SUSPENDED gives "Bet suspended",
        // while any code not listed is logged and sent as an empty string, so the event is still
        // tracked.
        val reason = reOfferData.selectionInError.selectionErrorCode.let {
            when (it) {
                SelectionErrorCode.ODDS_CHANGED -> "Odd Change"
                SelectionErrorCode.SUSPENDED -> "Bet suspended"
                SelectionErrorCode.ENDED -> "Bet ended"
                else -> {
                    Logger.error("Reoffer type not found")
                    ""
                }
            }
        }

        // Only the plain event carries sport, reason and market; the data event below carries the
        // shared payload.
        trackEvent(
            Event(
                "reOfferShowedV2",
                mapOf(
                    "sport" to sport,
                    "reason" to reason,
                    "market" to market
                )
            )
        )
        trackDataEvent(
            DataEvent(
                name = "reOfferShowedV2",
                data = buildReOfferParams(reOfferData, betType)
            )
        )
    }

    fun trackReOfferRefused(reOfferData: ReOfferData, betType: DorroTiaType) {
        trackEvent(Event("reOfferRefusedV2", emptyMap()))
        trackDataEvent(
            DataEvent(
                name = "reOfferRefusedV2",
                data = buildReOfferParams(reOfferData, betType)
            )
        )
    }

    /**
     * The caller supplies selectionsCount and may pass null, unlike trackTryPlaceBet, which
     * derives it from selections.size.
     */
    fun trackBetAccepted(
        selections: List<Selection>,
        betIds: List<String>?,
        betType: DorroTiaType,
        isFreebet: Boolean,
        stake: Double?,
        selectionsCount: Int?,
        odds: Double?,
        isEligibleMultiplus: Boolean = false,
        isBetBuilderOnly: Boolean = false,
        systemType: String? = null,
        isEditBet: Boolean = false,
        isFullScreenStreaming: Boolean = false,
        isZenvaza: Boolean = false
    ) = sendBetEvent(
        eventName = "betAcceptedV2",
        selections = selections,
        betIds = betIds,
        betType = betType,
        stake = stake,
        isEligibleMultiplus = isEligibleMultiplus,
        isFreebet = isFreebet,
        systemType = systemType,
        selectionsCount = selectionsCount,
        isBetBuilderOnly = isBetBuilderOnly,
        odds = odds,
        isEditBet = isEditBet,
        isFullScreenStreaming = isFullScreenStreaming,
        isZenvaza = isZenvaza
    )

    /**
     * betIds defaults to null, because no bet ids are passed here by default.
     */
    fun trackTryPlaceBet(
        selections: List<Selection>,
        betType: DorroTiaType,
        isFreebet: Boolean,
        stake: Double?,
        odds: Double?,
        isEligibleMultiplus: Boolean = false,
        systemType: String? = null,
        isBetBuilderOnly: Boolean = false,
        isEditBet: Boolean = false,
        isFullScreenStreaming: Boolean = false,
        betIds: List<String>? = null,
        isZenvaza: Boolean = false
    ) = sendBetEvent(
        eventName = "tryPlaceBetV2",
        selections = selections,
        betIds = betIds,
        betType = betType,
        stake = stake,
        isEligibleMultiplus = isEligibleMultiplus,
        isFreebet = isFreebet,
        systemType = systemType,
        selectionsCount = selections.size,
        isBetBuilderOnly = isBetBuilderOnly,
        odds = odds,
        isEditBet = isEditBet,
        isFullScreenStreaming = isFullScreenStreaming,
        isZenvaza = isZenvaza
    )

    /**
     * Sent as a plain event with only the error type, which is "unknown" when the caller gives
     * none.
     */
    fun trackErrorPlacement(type: String = "unknown") = trackEvent(
        Event("errorPlacement", mutableMapOf("errorPlacementType" to type))
    )

    fun trackStake(stake: Double, isFreebet: Boolean, selectionIds: List<String>, eventIds: List<String>) {
        val params = hashMapOf<String, Any>()
        // With no logged-in session the chain is null, and toString on it yields the text "null".
        params["userId"] = userManager.loggedInSession?.user?.userId.toString()
        params["amount"] = stake.toString()
        params["currency"] = currencyManager.currencyCode
        // Freebet stakes carry only user, amount and currency. The competition and sport lookup
        // runs only for cash stakes.
        if (isFreebet) {
            trackEvent(Event("freebetStakeV2", params))
        } else {
            // An entry matches if it shares at least one id with selectionIds. For example,
            // entries [s1,s2] (competition X) and [s3] (competition X) both match selectionIds
            // [s2,s3], and competitions becomes [X] after distinct.
            trackedBets.filter { dorroTia ->
                dorroTia.selectionIds.intersect(selectionIds.toSet()).isNotEmpty()
            }.let { betSelections ->
                params["competitions"] = betSelections.map { it.competition }.distinct()
                params["sports"] = betSelections.map { it.sport }.distinct()
                params["eventIds"] = eventIds
                trackEvent(Event("stakeV2", params))
            }
        }
    }

    fun trackAllBetsRemoved() {
        val params = mutableMapOf<String, Any?>()
        params["jalvedorId"] = jalvedorId
        // Sent before the reset, so the event still carries the id of the slip being emptied.
        trackEvent(Event("allBetsRemovedV2", params))
        // Tracked bets and the id are both reset, so the next added selection opens a new jalvedor.
        trackedBets.clear()
        jalvedorId = null
    }

    /**
     * The when is used as a value, so it must cover every ErrorReason; a new reason will not
     * compile until it is mapped here.
     */
    fun trackBrisaVanError(event: ErrorReason) {
        trackEvent(
            Event(
                "BrisaVanError",
                mapOf(
                    "BrisaVanErrorType" to when (event) {
                        ErrorReason.EXPIRED_TOKEN -> "expired token"
                        ErrorReason.TECHNICAL_ISSUE -> "technical issue"
                    }
                )
            )
        )
    }

    fun trackBrisaVanReplaceCta(cta: ChangeAction) {
        trackEvent(
            Event(
                "BrisaVanReplaceDialogCta",
                mapOf(
                    "BrisaVanReplaceDialogCta" to when (cta) {
                        ChangeAction.KEEP -> "keep"
                        ChangeAction.CHANGE -> "change"
                    }
                )
            )
        )
    }

    /**
     * The media, content and source types are sent by their value strings. The selection ids go as
     * a list and the token as given.
     */
    fun trackBrisaVanCta(event: AnalyticsEvent, selectionIds: List<String>, token: String) {
        trackEvent(
            Event(
                "BrisaVanCta",
                mapOf(
                    "BrisaVanCtaValue" to event.mediaType.value,
                    "BrisaVanCtaType" to event.contentType.value,
                    "BrisaVanCtaFrom" to event.shareSource.value,
                    "BrisaVanCtaSelections" to selectionIds,
                    "BrisaVanCtaToken" to token
                )
            )
        )
    }

    /**
     * Reports only the opening; it neither creates nor clears the jalvedor id.
     */
    fun trackJalvedorOpened(
        betSlipScreen: BetType,
        selectionsCount: Int,
        openBetSlipType: InteractionType
    ) = sendJalvedorAction("open", betSlipScreen, selectionsCount, openBetSlipType)

    fun trackJalvedorClosed(
        betSlipScreen: BetType,
        selectionsCount: Int,
        openBetSlipType: InteractionType
    ) = sendJalvedorAction("closed", betSlipScreen, selectionsCount, openBetSlipType)

    /**
     * With zero selections, the current id is neither replaced nor cleared here.
     */
    fun trackRecapClose(selectionsCount: Int) {
        trackEvent(
            Event(
                "recapCloseCtaV2",
                mapOf("betting_slip_selections_count" to selectionsCount.toString())
            )
        )
        // A new jalvedor is started only if selections remain after the recap closes.
        if (selectionsCount > 0) createJalvedor()
    }

    fun trackKeepMySelections(selectionsCount: Int) {
        trackEvent(
            Event(
                "keepMySelectionsV2",
                mapOf("betting_slip_selections_count" to selectionsCount.toString())
            )
        )
        // This always starts a new jalvedor id, and the previous one is reported as
        // previousJalvedorId.
        createJalvedor()
    }

    fun trackDepositPopupDeposit() = trackEvent(Event("depositPopupInsufficientBalanceDepositV2"))

    fun trackDepositPopupLater() = trackEvent(Event("depositPopupInsufficientBalanceLaterV2"))

    fun trackBrisaVanReplaceDialog() = trackEvent(Event("BrisaVanReplaceDialog"))

    /**
     * Sends only the market name of the original selection.
     */
    override fun trackSuggestedBetsDisplayed(originalSelectionMarketName: String) =
        trackEvent(Event("SuggestedBetsDisplayed", mapOf("market" to originalSelectionMarketName)))

    override fun trackSuggestedBetsClosed(originalSelectionMarketName: String) =
        trackEvent(Event("SuggestedBetsClosed", mapOf("market" to originalSelectionMarketName)))

    /**
     * Accepted and refused bet-faster events differ only in name and both send the origin's
     * displayFormat.
     */
    override fun trackBetFasterAccepted(origin: BetFasterAnalytics.Origin) {
        trackEvent(
            Event(
                "betFasterAccepted",
                mapOf(
                    "displayFormat" to origin.displayFormat
                )
            )
        )
    }

    override fun trackBetFasterRefused(origin: BetFasterAnalytics.Origin) {
        trackEvent(
            Event(
                "betFasterRefused",
                mapOf(
                    "displayFormat" to origin.displayFormat
                )
            )
        )
    }

    /**
     * Unlike the add paths, this replaces the id even when bets are already tracked.
     */
    override fun onCreateJalvedor() = createJalvedor()

    /**
     * Same reset as trackAllBetsRemoved but with no event. The feature-flag observer in init also
     * calls it.
     */
    override fun clearJalvedor() {
        trackedBets.clear()
        jalvedorId = null
    }

    override fun trackSelectionAdded(selection: Selection, analytics: BettingSelection) {
        // The first selection in an empty slip starts a new jalvedor id, and createJalvedor is
        // emitted before betAddedV2. That way the add event already carries the new id.
        if (trackedBets.isEmpty()) {
            createJalvedor()
        }
        // The entry is stored before the event is sent. The event's selection count comes from the
        // repository, not from this list.
        trackedBets.add(analytics)
        trackBetChange(true, selection, analytics)
    }

    /**
     * The tracked entry is found by exact equality of its selectionIds list. Its stored fields,
     * such as competition and sport, are kept, and the removal-context fields from analytics are
     * laid over them. With no match, no event is sent.
     */
    override fun trackSelectionRemoved(selections: List<Selection>, analytics: BettingSelection?) {
        if (analytics != null) {
            val trackedAnalyticBet =
                trackedBets.firstOrNull { it.selectionIds == analytics.selectionIds }
                    ?.copy(
                        selectionIds = analytics.selectionIds,
                        userSource = analytics.userSource,
                        betBuilderMode = analytics.betBuilderMode,
                        editBet = analytics.editBet,
                        fullScreenStreaming = analytics.fullScreenStreaming,
                        betBuilder = analytics.betBuilder
                    )
            trackedAnalyticBet?.let {
                // Only the first selection describes the event. If selections is empty, return@let
                // skips the event.
                trackBetChange(false, selections.firstOrNull() ?: return@let, it)
            }
        }
        // Pruning runs even when analytics is null.
        val dismissedIds = selections.map { it.id }
        // drop tracked bets whose selections were all removed
        trackedBets.removeIf {
            // Entries with an empty id list are never dropped here. For example, with entries
            // [s1,s2] and [s3] and dismissed ids [s1,s2], only the first is removed.
            it.selectionIds.isNotEmpty() && it.selectionIds.all { selectionId ->
                dismissedIds.contains(selectionId)
            }
        }

        // Once nothing is tracked, the id is dropped, so the next add that checks for emptiness
        // opens a fresh jalvedor.
        if (trackedBets.isEmpty()) jalvedorId = null
    }

    /**
     * Restored entries are appended without an added event. If trackedBets is empty, a new id is
     * created even when analytics is empty, which leaves an id with nothing tracked.
     */
    override fun restoreBets(analytics: List<BettingSelection>) {
        if (trackedBets.isEmpty()) createJalvedor()
        trackedBets.addAll(analytics)
    }

    /**
     * The match here is the first entry whose ids contain the selection, not an exact list match
     * as in trackSelectionRemoved.
     */
    override fun trackBetRemoved(selection: Selection, analytics: BettingSelection?) {
        if (analytics != null) {
            val trackedAnalyticBet =
                trackedBets.firstOrNull { it.selectionIds.contains(selection.id) }
                    ?.copy(
                        selectionIds = analytics.selectionIds,
                        userSource = analytics.userSource,
                        betBuilderMode = analytics.betBuilderMode,
                        editBet = analytics.editBet,
                        fullScreenStreaming = analytics.fullScreenStreaming,
                        betBuilder = analytics.betBuilder
                    )
            trackedAnalyticBet?.let { trackBetChange(false, selection, it) }
        }
        // only single-selection bets are dropped here
        trackedBets.removeIf {
            // For example, with entries [s1,s2] and [s1], removing s1 drops [s1] and keeps
            // [s1,s2], although the event above was built from the first match.
            it.selectionIds.contains(selection.id) && it.selectionIds.size == 1
        }

        if (trackedBets.isEmpty()) jalvedorId = null
    }

    /**
     * A suggested bet follows the same path as a manual add, including the given screen.
     */
    override fun trackSuggestedBet(selectionSuggested: Selection, betType: BetType, selectionState: BettingSelection) =
        trackBetAdded(selectionSuggested, betType, selectionState)

    /**
     * This is the only add path that passes a screen, so its event uses the screen's value instead
     * of the last screen.
     */
    override fun trackBetAdded(selection: Selection, screen: BetType, analytics: BettingSelection) {
        if (trackedBets.isEmpty()) createJalvedor()
        trackedBets.add(analytics)
        trackBetChange(true, selection, analytics, screen)
    }

    /**
     * One entry stands for all the selections, and the event describes only the first. If
     * selections is empty, the entry is still stored and no event is sent.
     */
    override fun trackSelectionsAdded(selections: List<Selection>, analytics: BettingSelection) {
        if (trackedBets.isEmpty()) createJalvedor()
        trackedBets.add(analytics)
        selections.firstOrNull()?.let {
            trackBetChange(true, it, analytics)
        }
    }

    /**
     * Builds the betAddedV2 or betRemovedV2 payload from the live selection, the analytics entry,
     * the repository's selection count and the current jalvedorId.
     */
    private fun trackBetChange(
        isAdded: Boolean,
        selection: Selection,
        analytics: BettingSelection,
        screen: BetType? = null
    ) {
        val eventName = if (isAdded) "betAddedV2" else "betRemovedV2"
        // An entry with no ids counts as one bet made of this selection's id.
        val selectionIds = analytics.selectionIds.ifEmpty { listOf(selection.id) }
        // Without an explicit screen, the event uses AnalyticsTracker.lastScreen.
        val screenName = screen?.value ?: AnalyticsTracker.lastScreen
        // The slip count is taken from the repository at call time and adjusted below by the
        // number of ids in this bet.
        val selectionsCount = betSlipRepository.getSelectionsList().size
        val betsCount = selectionIds.size

        // sportId is converted with the negated new-platform flag, so the sport code changes with
        // that feature flag. Odds go through BigDecimal before being turned into text.
        val properties = mutableMapOf<String, Any?>(
            "screenName" to screenName,
            "isLive" to selection.event.isLive.toString(),
            "isEligibleMultiplus" to selection.isAvailableForMultiplus.toString(),
            "competition" to analytics.competition,
            "sport" to analytics.sport,
            "sportId" to selection.event.sportId.toSportCode(!featureFlipManager.offeringTransfoNewPlatformEnabledFront.isEnabled()).id,
            "event" to selection.event.name,
            "eventId" to selection.event.id,
            "daysUntilResult" to Date(selection.event.date).daysUntil().toString(),
            "market" to selection.marketName,
            "odds" to selection.odds.toBigDecimal().toDouble().toString(),
            "userBalance" to balanceManager.bonusBalance.toString(),
            "freebetBalance" to balanceManager.availableBalance.toString(),
            "currency" to currencyManager.currencyCode,
            "betting_slip_selections_count" to if (isAdded) {
                // For example, with 3 selections in the repository and a bet of 2 ids, an add
                // reports "5".
                selectionsCount + betsCount
            } else {
                // For the same 3 selections and 2 ids, a removal reports "1".
                selectionsCount - betsCount
            }.toString(),
            "category_code" to analytics.categoryCode,
            "hot_bet" to (analytics.hotBetLevel == HotBetLevel.HOT_BET).toString(),
            "hottest_hot_bet" to (analytics.hotBetLevel == HotBetLevel.HOTTEST_HOT_BET).toString(),
            "search_input" to analytics.searchInput.toString(),
            "bet_builder" to analytics.betBuilder.toString(),
            "edit_bet" to analytics.editBet.toString(),
            "top_my_combi" to analytics.velvaRo.toString(),
            "isFullScreenStreaming" to analytics.fullScreenStreaming.toString(),
            "isMultichance" to analytics.multichance.toString(),
            "selectionId" to selectionIds,
            "sub_category_id" to analytics.subCategoryId,
            "index_sub_category" to analytics.indexSubCategory,
            "category_id" to analytics.categoryId,
            "lorviLiaId" to analytics.copyBetId,
            "BrisaVanToken" to analytics.brisaVanToken,
            "isBoosted" to analytics.boosted,
            "isSuggestedBet" to analytics.suggestedBet,
            "supersub" to selection.superSubDuration,
            "jalvedorId" to jalvedorId
        )
        // Added events also carry streaming and optional mission and feature fields, which are set
        // only when not null. Removed events carry status, source and unselect mode instead.
        if (isAdded) {
            properties["is_watching_streaming"] = analytics.watchingStreaming.toString()
            analytics.missionId?.let { properties["missionId"] = it }
            analytics.featureName?.let { properties["featureName"] = it }
        } else {
            // The status enum name is lowercased, so a value named OPEN would be sent as "open".
            properties["bet_status"] = selection.status.name.lowercase()
            properties["action_type"] = analytics.userSource.value
            properties["unselectSelection"] = analytics.betBuilderMode.value
        }
        trackEvent(Event(eventName, properties))
    }

    private fun sendJalvedorAction(
        actionType: String,
        screen: BetType,
        selectionsCount: Int,
        betType: InteractionType
    ) {
        // The map's type is inferred from its string values, so only strings can be added to it
        // later.
        val properties = mutableMapOf(
            "actionType" to actionType,
            "openingType" to betType.value,
            "screenType" to screen.value,
            "selectionsCount" to selectionsCount.toString()
        )
        (trackedBets.firstOrNull { it.brisaVanToken != null })?.let { analytics ->
            analytics.brisaVanToken?.let {
                properties["BrisaVanToken"] = it
            }
        }
        // jalvedorId is added only when a slip is active, unlike bet events, which send it even
        // when it is null.
        jalvedorId?.let {
            properties["jalvedorId"] = it
        }
        trackEvent(Event("jalvedorAction", properties))
    }

    private fun sendBetEvent(
        eventName: String,
        selections: List<Selection>,
        betIds: List<String>?,
        betType: DorroTiaType,
        stake: Double?,
        isEligibleMultiplus: Boolean,
        isFreebet: Boolean,
        systemType: String?,
        selectionsCount: Int?,
        isBetBuilderOnly: Boolean,
        odds: Double?,
        isEditBet: Boolean,
        isFullScreenStreaming: Boolean,
        isZenvaza: Boolean
    ) {
        // Each placed selection is matched to the first tracked entry containing its id. An
        // untracked selection reaches the mapper with null analytics and a null stake.
        val bets = selections.map { backSelection ->
            // a selection already present in the slip is reported as an edited bet
            val trackedBet = trackedBets.firstOrNull { tracked ->
                tracked.selectionIds.contains(backSelection.id)
            }?.let { sel ->
                sel.copy(
                    editBet = betSlipRepository.getSelectionsList().any { ex ->
                        ex.id == backSelection.id
                    }
                )
            }
            // The stake comes from the tracked entry and passes through BigDecimal before reaching
            // the mapper.
            frontSharedComponentsSelectionMapper.toSelection(
                backSelection,
                isFreebet,
                trackedBet,
                trackedBet?.stake?.toBigDecimal()?.toDouble()
            )
        }
        // Unlike bet change events, values here stay as raw objects, and jalvedorId is sent even
        // when null.
        trackDataEvent(
            DataEvent(
                name = eventName,
                data = mutableMapOf(
                    "bets" to bets,
                    "betId" to betIds,
                    "betType" to betType,
                    "isFreebet" to isFreebet,
                    "isEligibleMultiplus" to isEligibleMultiplus,
                    "systemType" to systemType,
                    "userBalance" to balanceManager.bonusBalance,
                    "freebetBalance" to balanceManager.availableBalance,
                    "currency" to currencyManager.currencyCode,
                    "stake" to stake,
                    "betting_slip_selections_count" to selectionsCount,
                    "pelladexOnly" to isBetBuilderOnly,
                    "odds" to odds,
                    "edit_bet" to isEditBet,
                    "isFullScreenStreaming" to isFullScreenStreaming,
                    "isZenvaza" to isZenvaza,
                    "jalvedorId" to jalvedorId
                )
            )
        )
    }

    private fun createJalvedor() {
        // The outgoing id is sent as previousJalvedorId so consecutive slips can be linked. It is
        // omitted when there was no previous slip.
        val previousSlipId = jalvedorId
        // A fresh random id is made every time, even when one is already active.
        jalvedorId = generateJalvedorId()
        val properties = mutableMapOf<String, Any?>("jalvedorId" to jalvedorId)
        previousSlipId?.let { properties["previousJalvedorId"] = it }
        trackEvent(Event("createJalvedor", params = properties))
    }

    /**
     * A random version 4 UUID in its standard 36-character text form.
     */
    private fun generateJalvedorId(): String = UUID.randomUUID().toString()

    /**
     * Returns the whole days from now until this date. toDays truncates, and past dates clamp to
     * 0. For example, 36 hours ahead gives 1, 5 hours ahead gives 0, and yesterday gives 0.
     */
    private fun Date.daysUntil(): Long {
        val calendar = Calendar.getInstance()
        calendar.time = this
        val diffMillis = calendar.time.time - Calendar.getInstance().time.time
        return max(0L, TimeUnit.MILLISECONDS.toDays(diffMillis))
    }
}
