/*
 * Streams one outright's markets from gRPC and keeps the latest MarketListMessage locally. A
 * payload replaces it, and a notifications response is applied to it by EventGroupUpdateMapper.
 * Each non-null state is mapped to an OutrightDomain and passed through delayedBuffer.
 */
package com.jaldavex.offer.competition.data.repository

import app.cardevent.EventGroupUpdateMapper
import com.jaldavex.grpc.extensions.delayedBuffer
import com.jaldavex.offer.competition.data.datasources.outright.OutrightStreamSource
import com.jaldavex.offering.access.api.MatchesOuter.MarketListMessage
import com.jaldavex.offering.access.api.MatchesOuter.OutrightMarketsResponse
import com.jaldavex.offering.access.api.MatchesOuter.VersionedValueMessage
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import locale.LanguageCodeHolder
import outright.OutrightDomain

class OutrightRepositoryImpl @Inject constructor(
    private val grpcOutrightDomainMapper: EventGroupUpdateMapper,
    private val outrightGrpcClient: OutrightStreamSource,
    private val languageCodeManager: LanguageCodeHolder
) {
    fun observeOutright(
        outrightId: Long,
    ): Flow<OutrightDomain> {
        // Last known state, on which incoming notifications are applied
        var lastResult: MarketListMessage? = null
        // The request reuses VersionedValueMessage: the current language goes into label and
        // outrightId into version. The language is read once, when observeOutright builds the
        // request.
        return outrightGrpcClient
            .streamOutright(
                VersionedValueMessage.newBuilder()
                    .setLabel(languageCodeManager.getLanguage())
                    .setVersion(outrightId)
                    .build()
            )
            .map {
                when (it.responseCase) {
                    null -> lastResult
                    OutrightMarketsResponse.ResponseCase.PAYLOAD -> it.payload
                    // Notifications that arrive before any payload have no base and produce null,
                    // which filterNotNull then drops.
                    OutrightMarketsResponse.ResponseCase.NOTIFICATIONS -> lastResult?.let { marketListMessage ->
                        grpcOutrightDomainMapper.applyNotifications(
                            it.notifications.notificationsList,
                            marketListMessage
                        )
                    }
                    OutrightMarketsResponse.ResponseCase.RESPONSE_NOT_SET -> lastResult
                }
            }
            .onEach { lastResult = it }
            .filterNotNull()
            .map(grpcOutrightDomainMapper::toEventGroupModel)
            .delayedBuffer()
    }
}
