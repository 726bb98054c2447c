/*
 * Opens the server stream of outright markets for a versioned request through the gRPC coroutine
 * stub, passing isRetryableGrpcError as the predicate to retryWithBackoff. Because flowOn affects
 * only what comes before it, the stub call and its retries run on the io dispatcher while the
 * collector keeps its own context.
 */
package com.jaldavex.offer.competition.data.datasources.outright

import com.jaldavex.grpc.extensions.isRetryableGrpcError
import com.jaldavex.grpc.extensions.retryWithBackoff
import com.jaldavex.offering.access.api.MatchesOuter
import com.jaldavex.offering.access.api.OfferingCoroutineStub
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.CoroutineContext

class OutrightStreamSource(
    private val ioDispatcher: CoroutineContext,
    private val stub: OfferingCoroutineStub,
) {

    fun streamOutright(outrightRequest: MatchesOuter.VersionedValueMessage): Flow<MatchesOuter.OutrightMarketsResponse> {
        return stub.getOutrightMarketsWithNotifications(
            outrightRequest
        )
            .retryWithBackoff { e -> e.isRetryableGrpcError() }
            .flowOn(ioDispatcher)
    }
}
