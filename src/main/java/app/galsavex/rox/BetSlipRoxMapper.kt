/*
 * Turns bet-slip analytics input, either an Event with a params map or a DataEvent with a data
 * map, into named RoxEvents whose parameters are copied from chosen keys under new, mostly
 * snake_case names. Most public builders only pick an event name and a key layout. Placement and
 * re-offer builders also convert the Selection list or ReOfferData into bet DTOs. DorroTiaType
 * decides both the shape of those bets, one DTO per single selection or one combined DTO, and the
 * bet_type label. Wrong types in the data map throw instead of being skipped, so a malformed
 * placement or re-offer event fails in the caller.
 */
package app.galsavex.rox

import app.bet.model.DorroTiaType
import analytics6.DataEvent
import analytics6.Event
import com.jaldavex.analytics.rox.RoxEvent
import com.jaldavex.galsavex.domain.models.ReOfferData
import com.jaldavex.galsavex.domain.models.Selection
import com.jaldavex.galsavex.extensions.filterSupportedSelections
import com.jaldavex.galsavex.extensions.filterUnsupportedSelections
import com.jaldavex.feature.galsavex.ui.analytics.rox.SportRoxPlacedBetDto
import com.jaldavex.feature.galsavex.ui.analytics.rox.SportRoxReofferBetDto
import com.jaldavex.sdk.extension.isTrue

object BetSlipRoxMapper {
    /**
     * Builds one combined bet DTO for multiple, system and edit-bet slips, and reports only the
     * first bet id.
     */
    private fun buildPlacedBets(
        selections: List<Selection>,
        betIds: List<String>?,
        systemType: String?,
        isCombipulse: Boolean?,
        stake: Double,
        odds: Double?,
        isEditBet: Boolean,
    ): List<SportRoxPlacedBetDto> {
        // Selections kept by filterUnsupportedSelections become one selection DTO each.
        val standardSelections = selections
            .filterUnsupportedSelections()
            .map { selection ->
                selection.toSelectionDto(isEditBet)
            }
        // Selections kept by filterSupportedSelections are grouped by matchId into one list DTO
        // per match, and mapNotNull drops any group for which toSelectionListDto returns null.
        val listSelections = selections
            .filterSupportedSelections()
            .groupBy { it.matchId }
            .mapNotNull {
                it.value.toSelectionListDto(
                    isEditing = isEditBet,
                )
            }

        // This is always a one-element list, so a slip with five selections still reports as one
        // bet, carrying the stake and odds passed in.
        return listOf(
            SportRoxPlacedBetDto(
                betId = betIds?.firstOrNull(),
                // System bets are reported without combined odds
                odds = if (systemType == null) odds else 0.0,
                stake = stake,
                systemType = systemType,
                isCombipulse = isCombipulse,
                selections = standardSelections + listSelections,
            ),
        )
    }

    private fun buildReofferBets(data: ReOfferData): List<SportRoxReofferBetDto> =
        listOf(
            SportRoxReofferBetDto(
                odds = data.newOdds.toDouble(),
                oldOdds = data.oldOdds.toDouble(),
                stake = data.stake.toDouble(),
                isCombipulse = data.oldSelection?.isAvailableForMultiplus.isTrue(),
                selections = listOf(data.toReOfferDto()),
            ),
        )

    /**
     * Attempted and accepted placements share the buildPlacementEvent layout and differ only in
     * the event name.
     */
    fun buildTryPlaceSportBetEvent(dataEvent: DataEvent): RoxEvent =
        buildPlacementEvent(roxEventName = "try_place_sport_bet", dataEvent = dataEvent)

    fun buildAcceptedSportBetEvent(dataEvent: DataEvent): RoxEvent =
        buildPlacementEvent(roxEventName = "accepted_sport_bet", dataEvent = dataEvent)

    /**
     * Accepted and declined setting taps share the name re_offer_setting_cta and differ only in
     * the action_name value passed to buildReOfferSettingParams.
     */
    fun buildReOfferAcceptedSettingEvent(event: Event): RoxEvent =
        RoxEvent(
            name = "re_offer_setting_cta",
            parameters = buildReOfferSettingParams(event, "accepted"),
        )

    fun buildReOfferDeclinedSettingEvent(event: Event): RoxEvent =
        RoxEvent(
            name = "re_offer_setting_cta",
            parameters = buildReOfferSettingParams(event, "declined"),
        )

    fun buildSportBetSelectedEvent(event: Event): RoxEvent = buildSelectionEvent(roxEventName = "sport_bet_selected", event = event)

    /**
     * Unselect events use their own builders rather than buildSelectionEvent, because their key
     * sets differ from the selection layout.
     */
    fun buildSportBetUnselectedEvent(event: Event): RoxEvent = buildSportBetUnselectedData(event)

    fun buildSportBetUnselectedAllEvent(event: Event): RoxEvent = buildSportBetUnselectedAllData(event)

    /**
     * jalvedor_id is always written, possibly with a null value. previous_jalvedor_id is written
     * only when present, so its key is absent otherwise.
     */
    fun buildCreateJalvedorEvent(event: Event): RoxEvent =
        RoxEvent(
            name = "create_jalvedor",
            parameters =
                hashMapOf<String, Any?>().apply {
                    // When params is null nothing is written, and the event carries an empty map.
                    event.params?.let { params ->
                        put("jalvedor_id", params["jalvedorId"])
                        params["previousJalvedorId"]?.let {
                            put("previous_jalvedor_id", it)
                        }
                    }
                },
        )

    fun buildJalvedorActionEvent(event: Event): RoxEvent =
        RoxEvent(
            name = "jalvedor_action",
            parameters =
                hashMapOf<String, Any?>().apply {
                    // Each key is copied across under a new name, with token_id taken from
                    // BrisaVanToken; a missing key is stored as a null value rather than omitted,
                    // and null params leaves the map empty.
                    event.params?.let { params ->
                        put("action_type", params["actionType"])
                        put("opening_type", params["openingType"])
                        put("screen_type", params["screenType"])
                        put("betting_slip_selections_count", params["selectionsCount"])
                        put("token_id", params["BrisaVanToken"])
                        put("jalvedor_id", params["jalvedorId"])
                    }
                },
        )

    /**
     * Carries no parameters at all; EditBetOpenBetSlipMapper returns this for any Event.
     */
    fun buildEditBetBannerCtaEvent(): RoxEvent =
        RoxEvent(
            name = "edit_bet_banner_cta",
        )

    /**
     * Delegates to buildKeepSelectionsData, which copies only the selection count.
     */
    fun buildKeepSelectionsEvent(event: Event): RoxEvent = buildKeepSelectionsData(event)

    fun buildErrorDisplayedEvent(event: Event): RoxEvent =
        RoxEvent(
            name = "error_displayed",
            parameters =
                hashMapOf<String, Any?>().apply {
                    event.params?.let { params ->
                        put("type_of_error", params["errorPlacementType"])
                        // The fixed feature value sits inside the params block, so an event
                        // without params produces an empty map with no feature key either.
                        put("feature", "bet_placement")
                    }
                },
        )

    /**
     * Delegates to buildDismissSlipData, which carries the same single count key as
     * keep-selections but under dismiss_betting_slip_cta.
     */
    fun buildDismissBetSlipEvent(event: Event): RoxEvent = buildDismissSlipData(event)

    /**
     * Presented, accepted and refused re-offers all share buildReOfferParams and differ only in
     * the event name.
     */
    fun buildReOfferAcceptedEvent(dataEvent: DataEvent): RoxEvent =
        RoxEvent(
            name = "re_offer_accepted",
            parameters = buildReOfferParams(dataEvent),
        )

    fun buildReOfferPresentedEvent(dataEvent: DataEvent): RoxEvent =
        RoxEvent(
            name = "re_offer_presented",
            parameters = buildReOfferParams(dataEvent),
        )

    fun buildReOfferRefusedEvent(dataEvent: DataEvent): RoxEvent =
        RoxEvent(
            name = "re_offer_refused",
            parameters = buildReOfferParams(dataEvent),
        )

    /**
     * If data is not a map, the result is empty. If it is a map, a missing or wrongly typed
     * reOfferData or betType makes formatReofferBets or formatBetType throw
     * IllegalArgumentException, so the event is never built.
     */
    private fun buildReOfferParams(dataEvent: DataEvent): HashMap<String, Any?> =
        hashMapOf<String, Any?>().apply {
            (dataEvent.data as? Map<String, Any?>)?.let { dataMap ->
                val reOfferData = dataMap["reOfferData"]
                put("bets", formatReofferBets(reOfferData))
                put("bet_type", formatBetType(dataMap["betType"]))
                // This line runs only after formatReofferBets has accepted reOfferData as a
                // ReOfferData, so stake_type comes from its isFreebet flag through
                // formatMoneyType.
                put("stake_type", formatMoneyType((reOfferData as? ReOfferData)?.isFreebet.isTrue()))
                put("user_balance", dataMap["userBalance"])
                put("freebet_balance", dataMap["freebetBalance"])
                put("currency_code", dataMap["currency"])
            }
        }

    /**
     * buildMap returns a read-only map that is empty when params is null; otherwise it holds
     * display_format plus the action name fixed by the caller.
     */
    private fun buildReOfferSettingParams(
        event: Event,
        actionName: String,
    ): Map<String, Any?> =
        buildMap {
            event.params?.let { params ->
                put("display_format", params["displayFormat"])
                put("action_name", actionName)
            }
        }

    /**
     * Reads BrisaVanCta-prefixed keys. buildJalvedorActionEvent reads its token from
     * BrisaVanToken instead.
     */
    fun buildMybetShareLinkEvent(event: Event): RoxEvent =
        RoxEvent(
            name = "mybet_share_link",
            parameters =
                buildMap {
                    // Each BrisaVanCta key is copied under its short name, and any missing key
                    // becomes a null value.
                    event.params?.let { params ->
                        put("value", params["BrisaVanCtaValue"])
                        put("type", params["BrisaVanCtaType"])
                        put("from", params["BrisaVanCtaFrom"])
                        put("selection_id", params["BrisaVanCtaSelections"])
                        put("token_id", params["BrisaVanCtaToken"])
                    }
                },
        )

    /**
     * Shares the name error_displayed with buildErrorDisplayedEvent but carries only
     * type_of_error, read from BrisaVanErrorType, with no feature key.
     */
    fun buildBrisaVanErrorEvent(event: Event): RoxEvent =
        RoxEvent(
            name = "error_displayed",
            parameters =
                buildMap {
                    event.params?.let { params ->
                        put("type_of_error", params["BrisaVanErrorType"])
                    }
                },
        )

    /**
     * The displayed and closed suggested-bet events carry the same single key, market_name, read
     * from market.
     */
    fun buildSuggestedBetDisplayedEvent(event: Event): RoxEvent =
        RoxEvent(
            name = "suggested_bet_displayed",
            parameters =
                buildMap {
                    event.params?.let { params ->
                        put("market_name", params["market"])
                    }
                },
        )

    fun buildSuggestedBetClosedEvent(event: Event): RoxEvent =
        RoxEvent(
            name = "suggested_bet_closed",
            parameters =
                buildMap {
                    event.params?.let { params ->
                        put("market_name", params["market"])
                    }
                },
        )

    /**
     * action_name comes from BrisaVanReplaceDialogCta; the displayed counterpart below carries no
     * parameters.
     */
    fun buildReplacePopupCtaEvent(event: Event): RoxEvent =
        RoxEvent(
            name = "replace_popup_cta",
            parameters =
                buildMap {
                    event.params?.let { params ->
                        put("action_name", params["BrisaVanReplaceDialogCta"])
                    }
                },
        )

    fun buildReplacePopupDisplayedEvent(): RoxEvent =
        RoxEvent(
            name = "replace_popup_displayed",
        )

    /**
     * Copies the selection count under the same key name it arrives with; null params gives an
     * empty map.
     */
    private fun buildKeepSelectionsData(event: Event): RoxEvent =
        RoxEvent(
            name = "keep_my_selections_cta",
            parameters =
                hashMapOf<String, Any?>().apply {
                    event.params?.let {
                        put("betting_slip_selections_count", it["betting_slip_selections_count"])
                    }
                },
        )

    private fun buildDismissSlipData(event: Event): RoxEvent =
        RoxEvent(
            name = "dismiss_betting_slip_cta",
            parameters =
                hashMapOf<String, Any?>().apply {
                    event.params?.let {
                        put("betting_slip_selections_count", it["betting_slip_selections_count"])
                    }
                },
        )

    /**
     * Most keys are always written and hold null when the param is missing. mission_id,
     * feature_name, category_code, bet_builder, token_id and supersub are written only when their
     * param is non-null.
     */
    private fun buildSelectionEvent(
        roxEventName: String,
        event: Event,
    ): RoxEvent =
        RoxEvent(
            name = roxEventName,
            parameters =
                hashMapOf<String, Any?>().apply {
                    event.params?.let { params ->
                        put("is_live", params["isLive"])
                        put("sport_id", params["sportId"])
                        put("sport", params["sport"])
                        put("event_id", params["eventId"])
                        put("odds", params["odds"])
                        put("is_eligible_combipulse", params["isEligibleMultiplus"])
                        put("screen_name", params["screenName"])
                        put("user_balance", params["userBalance"])
                        put("freebet_balance", params["freebetBalance"])
                        put("currency_code", params["currency"])
                        put("is_watching_streaming", params["is_watching_streaming"])
                        params["missionId"]?.let { put("mission_id", it) }
                        params["featureName"]?.let { put("feature_name", it) }
                        put("betting_slip_selections_count", params["betting_slip_selections_count"])
                        put("hot_bet", params["hot_bet"])
                        put("hottest_hot_bet", params["hottest_hot_bet"])
                        put("search_input", params["search_input"])
                        params["category_code"]?.let { put("category_code", it) }
                        // On selection, bet_builder appears only when unselectSelection is set,
                        // whereas the unselect layout always writes it.
                        params["unselectSelection"]?.let { put("bet_builder", it) }
                        put("edit_bet", params["edit_bet"])
                        put("top_mycombi", params["top_my_combi"])
                        put("selection_id", params["selectionId"])
                        put("is_fullscreen_streaming", params["isFullScreenStreaming"])
                        put("is_multichance", params["isMultichance"])
                        put("sub_category_id", params["sub_category_id"])
                        put("index_sub_category", params["index_sub_category"])
                        put("category_id", params["category_id"])
                        put("copy_mybet_id", params["lorviLiaId"])
                        params["BrisaVanToken"]?.let { put("token_id", it) }
                        put("is_boosted", params["isBoosted"])
                        put("is_suggested_bet", params["isSuggestedBet"])
                        // supersub is stored as its toString() form, so a Boolean true becomes the
                        // string "true".
                        params["supersub"]?.let { put("supersub", it.toString()) }
                        put("jalvedor_id", params["jalvedorId"])
                    }
                },
        )

    /**
     * Uses the same base keys as buildSelectionEvent plus optional bet_status and action_type. It
     * drops search_input, category_id, category_code, sub_category_id, index_sub_category,
     * is_multichance and supersub.
     */
    private fun buildSportBetUnselectedData(event: Event): RoxEvent =
        RoxEvent(
            name = "sport_bet_unselected",
            parameters =
                hashMapOf<String, Any?>().apply {
                    event.params?.let { params ->
                        put("is_live", params["isLive"])
                        put("sport_id", params["sportId"])
                        put("sport", params["sport"])
                        put("event_id", params["eventId"])
                        put("odds", params["odds"])
                        put("is_eligible_combipulse", params["isEligibleMultiplus"])
                        put("screen_name", params["screenName"])
                        put("user_balance", params["userBalance"])
                        put("freebet_balance", params["freebetBalance"])
                        put("currency_code", params["currency"])
                        put("is_watching_streaming", params["is_watching_streaming"])
                        params["missionId"]?.let { put("mission_id", it) }
                        params["featureName"]?.let { put("feature_name", it) }
                        put("betting_slip_selections_count", params["betting_slip_selections_count"])
                        params["bet_status"]?.let { put("bet_status", it) }
                        params["action_type"]?.let { put("action_type", it) }
                        put("hot_bet", params["hot_bet"])
                        put("hottest_hot_bet", params["hottest_hot_bet"])
                        put("bet_builder", params["unselectSelection"])
                        put("edit_bet", params["edit_bet"])
                        put("top_mycombi", params["top_my_combi"])
                        put("selection_id", params["selectionId"])
                        put("is_fullscreen_streaming", params["isFullScreenStreaming"])
                        put("copy_mybet_id", params["lorviLiaId"])
                        params["BrisaVanToken"]?.let { put("token_id", it) }
                        put("is_boosted", params["isBoosted"])
                        put("is_suggested_bet", params["isSuggestedBet"])
                        put("jalvedor_id", params["jalvedorId"])
                    }
                },
        )

    /**
     * Only jalvedor_id is reported when the whole slip is cleared.
     */
    private fun buildSportBetUnselectedAllData(event: Event): RoxEvent =
        RoxEvent(
            name = "sport_bet_unselected_all",
            parameters =
                buildMap {
                    event.params?.let { params ->
                        put("jalvedor_id", params["jalvedorId"])
                    }
                },
        )

    /**
     * Converts raw placement data into bet DTOs. A bets value that is not a list, or a betType
     * that is not a DorroTiaType, throws IllegalArgumentException. Elements that are not
     * Selections are dropped by filterIsInstance. On the combined path the remaining values are
     * cast with as, so a missing or mistyped stake throws instead of becoming null.
     */
    private fun formatBets(
        bets: Any?,
        betIds: Any?,
        betType: Any?,
        systemType: Any?,
        isEligibleMultiplus: Any?,
        stake: Any?,
        odds: Any?,
    ): List<Any?> {
        val selections = (bets as? List<*>)?.filterIsInstance<Selection>()
            ?: throw IllegalArgumentException("Incompatible type while parsing formatBets")
        // An absent or non-list betId gives null ids rather than an error.
        val betIdsList = (betIds as? List<*>)?.filterIsInstance<String>()
        val betTypeEnum = betType as? DorroTiaType
            ?: throw IllegalArgumentException("Incompatible type while parsing formatBets")
        // This when is exhaustive over DorroTiaType, so a new enum value will not compile
        // until it is routed here and in formatBetType.
        return when (betTypeEnum) {
            DorroTiaType.SINGLE,
            DorroTiaType.SINGLES,
            -> buildSingleBets(selections, betIds = betIdsList)

            // EDIT_BET takes the combined path and only sets isEditBet, which is passed on to
            // toSelectionDto and toSelectionListDto.
            DorroTiaType.MULTIPLE,
            DorroTiaType.SYSTEM,
            DorroTiaType.EDIT_BET,
            -> buildPlacedBets(
                selections = selections,
                betIds = betIdsList,
                systemType = systemType as String?,
                isCombipulse = isEligibleMultiplus as Boolean?,
                stake = stake as Double,
                odds = odds as Double?,
                isEditBet = betTypeEnum == DorroTiaType.EDIT_BET,
            )
        }
    }

    /**
     * Throws when the re-offer data is absent or of another type, so a re-offer event without it
     * fails instead of reporting empty bets.
     */
    private fun formatReofferBets(value: Any?): List<SportRoxReofferBetDto> {
        val data = value as? ReOfferData
            ?: throw IllegalArgumentException("Incompatible ReOfferDat while parsing formatReofferBets")
        return buildReofferBets(data)
    }

    /**
     * Builds one DTO per selection with its own odds and stake, no system type and isCombipulse
     * false. Ids pair with selections by position: two selections with ids [a, b] get a and b,
     * while with only [a] the second gets null through getOrNull.
     */
    private fun buildSingleBets(
        selections: List<Selection>,
        betIds: List<String>?,
    ): List<SportRoxPlacedBetDto> =
        selections.mapIndexed { index, selection ->
            SportRoxPlacedBetDto(
                betId = betIds?.getOrNull(index),
                odds = selection.odds,
                stake = selection.stake.toDouble(),
                systemType = null,
                isCombipulse = false,
                selections = listOf(selection.toSelectionDto(false)),
            )
        }

    /**
     * Only a Boolean is accepted, and null or any other type throws; true maps to freebet and
     * false to realMoney.
     */
    private fun formatMoneyType(value: Any?): String {
        val isFreebet = value as? Boolean
            ?: throw IllegalArgumentException("Incompatible type while parsing formatMoneyType")
        return when (isFreebet) {
            true -> "freebet"
            else -> "realMoney"
        }
    }

    /**
     * SINGLE and SINGLES are labelled single, MULTIPLE and EDIT_BET multiple, and SYSTEM system;
     * like formatBets, this when has no else branch.
     */
    private fun formatBetType(value: Any?): String {
        val betType = value as? DorroTiaType
            ?: throw IllegalArgumentException("Incompatible type while parsing formatBetType")
        return when (betType) {
            DorroTiaType.SINGLE,
            DorroTiaType.SINGLES,
            -> "single"

            DorroTiaType.MULTIPLE,
            DorroTiaType.EDIT_BET,
            -> "multiple"

            DorroTiaType.SYSTEM -> "system"
        }
    }

    /**
     * bets is built first. Any throw from formatBets, formatBetType or formatMoneyType propagates
     * out of this builder, so no partial event is produced.
     */
    private fun buildPlacementEvent(
        roxEventName: String,
        dataEvent: DataEvent,
    ): RoxEvent =
        RoxEvent(
            name = roxEventName,
            parameters =
                hashMapOf<String, Any?>().apply {
                    // return@apply leaves only the apply block, so a non-map payload still yields
                    // an event, with empty parameters.
                    val dataMap = dataEvent.data as? Map<String, Any?> ?: return@apply
                    put(
                        "bets",
                        formatBets(
                            bets = dataMap["bets"],
                            betIds = dataMap["betId"],
                            betType = dataMap["betType"],
                            systemType = dataMap["systemType"],
                            isEligibleMultiplus = dataMap["isEligibleMultiplus"],
                            stake = dataMap["stake"],
                            odds = dataMap["odds"],
                        ),
                    )
                    put("bet_type", formatBetType(dataMap["betType"]))
                    // Here stake_type reads isFreebet from the data map, whereas re-offer events
                    // read it from ReOfferData.
                    put("stake_type", formatMoneyType(dataMap["isFreebet"]))
                    put("user_balance", dataMap["userBalance"])
                    put("freebet_balance", dataMap["freebetBalance"])
                    put("currency_code", dataMap["currency"])
                    put("betting_slip_selections_count", dataMap["betting_slip_selections_count"])
                    put("bet_builder_only", dataMap["pelladexOnly"])
                    put("edit_bet", dataMap["edit_bet"])
                    put("is_fullscreen_streaming", dataMap["isFullScreenStreaming"])
                    put("is_zenvaza", dataMap["isZenvaza"])
                    put("jalvedor_id", dataMap["jalvedorId"])
                },
        )
}
