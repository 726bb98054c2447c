/*
 * Streams bet-builder events for one combination over gRPC. observeBetBuilderEvents sends a single
 * request and folds the response stream: a full payload replaces the stored bet, and notification
 * batches are applied to the stored bet through the EventGroupMarketMapper. After each step the
 * stored bet, if there is one, is mapped to a BetBuilderEvent and emitted.
 */
package com.jaldavex.pelladex.data.api

import pelladex.BetBuilderEventMapper
import com.jaldavex.pelladex.domain.model.BetBuilderError
import com.jaldavex.pelladex.domain.model.BetBuilderEvent
import com.jaldavex.grpc.extensions.grpcFlow
import com.jaldavex.offering.access.api.MyCombiProto.BetMessage
import com.jaldavex.offering.access.api.MyCombiProto.CombinationMessage
import com.jaldavex.offering.access.api.MyCombiProto.Payload
import com.jaldavex.offering.access.api.MyCombiProto.MyCombiResponse as Response
import com.jaldavex.offering.access.api.MyCombiProto.TimeRange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import locale.LanguageCodeHolder
import betbuildermodel.EventSelection
import mycombi.EventGroupMarketMapper
import pelladex.BetBuilderRepository

class BetBuilderApiImpl(
    private val grpcBetBuilderEventMapper: BetBuilderEventMapper,
    private val myCombiPayloadUpdater: EventGroupMarketMapper,
    private val betBuilderGrpcClient: BetBuilderEventFetcher,
    private val languageCodeManager: LanguageCodeHolder
) : BetBuilderRepository {

    override fun observeBetBuilderEvents(
        betBuilderId: Long,
        selections: List<EventSelection>
    ): Flow<BetBuilderEvent> {
        // Last received payload, later patched by notifications
        var response: BetMessage? = null
        // The language is read once here, so changing it while the flow runs does not reach this
        // request. Each EventSelection becomes one TimeRange carrying only its selection and
        // market ids, in list order.
        val request = CombinationMessage.newBuilder()
            .setPelladexId(betBuilderId)
            .setLanguageKey(languageCodeManager.getLanguage())
            .addAllCombinations(
                selections.map {
                    TimeRange.newBuilder()
                        .setSelectionId(it.selectionId)
                        .setMarketId(it.marketId)
                        .build()
                }
            )
            .build()

        // Because response is a local of this call, every collector of the returned flow shares
        // it. Trace: BET b1 emits map(b1); NOTIFICATIONS n then emits map(apply(n, b1));
        // RESPONSE_NOT_SET emits that last event again. Notifications that arrive before any BET
        // give null and emit nothing.
        return grpcFlow(betBuilderGrpcClient.fetchEvents(request)
            .mapNotNull { eventResponse ->
                when (eventResponse.responseCase) {
                    Response.ResponseCase.RESPONSE_PAYLOAD -> {
                        val responsePayload = eventResponse.responsePayload
                        when (responsePayload.payloadCase) {
                            Payload.PayloadCase.BET ->
                                responsePayload.bet
                            // Throwing inside mapNotNull ends the flow with ApiError. Its code is
                            // the enum constant's declaration ordinal, which need not equal its
                            // protobuf number, so reordering the constants changes the codes.
                            Payload.PayloadCase.ERROR -> responsePayload.error.let { error ->
                                throw BetBuilderError.ApiError(
                                    error.code.ordinal,
                                    error.msg,
                                    error.description
                                )
                            }
                            // A payload with neither bet nor error yields null, which the let
                            // below stores. That clears the kept bet, and later notifications are
                            // dropped until the next BET arrives.
                            Payload.PayloadCase.PAYLOAD_NOT_SET, null -> null
                        }
                    }
                    Response.ResponseCase.NOTIFICATIONS ->
                        response?.let {
                            myCombiPayloadUpdater.applyNotifications(
                                eventResponse.notifications.notificationsList,
                                it
                            )
                        }
                    // Empty responses keep the stored bet, so the last event is mapped and emitted
                    // once more.
                    Response.ResponseCase.RESPONSE_NOT_SET, null -> {
                        response
                    }
                }.let { myCombiUpdated ->
                    response = myCombiUpdated
                    // mapNotNull drops a null result here, so nothing is emitted while no bet is
                    // stored.
                    response?.let(grpcBetBuilderEventMapper::map)
                }
            })
    }
}
