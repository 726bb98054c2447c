/*
 * Turns a gRPC stream of match responses into a flow of domain events. map builds the request from
 * the MatchRequest and the current language. It then keeps the latest full payload in a local
 * variable and patches it with each notification batch through the payload updater. On every
 * response it converts the stored payload into a domain object. Nothing is emitted until a full
 * payload has arrived.
 */
package com.jaldavex.offer.match.data.repository

import com.jaldavex.grpc.extensions.retryWithBackoff
import com.jaldavex.offering.access.api.MatchRequestDsl
import com.jaldavex.offering.access.api.MatchesOuter
import app.events.domain.EventDomain
import app.events.domain.MatchRequest
import app.flow2.FlowMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import locale.LanguageCodeHolder
import app.match.mapping2.MatchDomainMapper
import app.notifications.NotificationPayloadUpdater
import app.notifications.NotificationStreamSource

class MatchRepositoryImpl(
    private val eventDomainMapper: MatchDomainMapper,
    private val matchPayloadUpdater: NotificationPayloadUpdater,
    private val matchGrpcClient: NotificationStreamSource,
    private val languageCodeManager: LanguageCodeHolder,
) : FlowMapper {

    override fun map(
        matchRequest: MatchRequest,
    ): Flow<EventDomain> {
        // Last full payload received; notifications are applied on top of it
        var payload: MatchesOuter.MatchPayload? = null
        return matchGrpcClient.stream(
            MatchRequestDsl.create(MatchesOuter.MatchRequest.newBuilder()).apply {
                setTimestamp(matchRequest.eventId)
                setLocale(languageCodeManager.getLanguage())
                setMatchId(matchRequest.categoryId ?: "")
            }.build(),
        ).mapNotNull {
            // Any other response case leaves the payload unchanged, but the stored payload is
            // still mapped and emitted again below.
            when (it.responseCase) {
                MatchesOuter.MatchWithNotificationResponse.ResponseCase.PAYLOAD -> {
                    payload = it.payload
                }

                MatchesOuter.MatchWithNotificationResponse.ResponseCase.NOTIFICATIONS -> {
                    // Notifications that arrive before the first full payload are dropped, because
                    // a null payload stays null here.
                    payload = payload?.let { item ->
                        matchPayloadUpdater.updatePayload(it.notifications.notificationsList, item)
                    }
                }
                else -> Unit
            }
            // Returning null makes mapNotNull skip the element, so no domain event is emitted
            // while no payload is stored.
            return@mapNotNull payload?.let {
                eventDomainMapper.toMatchDomain(
                    it.match,
                    it.topMycombisList,
                    it.hotBetsList,
                )
            }
        }
            .retryWithBackoff()
    }
}
