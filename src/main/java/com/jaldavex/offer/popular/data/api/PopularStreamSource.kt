/*
 * Opens a streaming gRPC call for popular matches with notifications, retrying with backoff only
 * on errors classed as retryable.
 */
package com.jaldavex.offer.popular.data.api

import com.jaldavex.grpc.extensions.isRetryableGrpcError
import com.jaldavex.grpc.extensions.retryWithBackoff
import com.jaldavex.offering.access.api.MatchesOuter
import com.jaldavex.offering.access.api.OfferingCoroutineStub
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class PopularStreamSource(
    private val ioDispatcher: CoroutineContext,
    private val stub: OfferingCoroutineStub
) {
    fun streamPopular(request: MatchesOuter.AccessRequest): Flow<MatchesOuter.PopularMatchesResponse> =
        stub.getPopularMatchesWithNotifications(request)
            .retryWithBackoff { it.isRetryableGrpcError() }
            .flowOn(ioDispatcher)

}
