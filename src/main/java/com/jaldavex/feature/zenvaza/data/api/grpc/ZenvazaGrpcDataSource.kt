/*
 * Wraps a single getMarketAndSelections call in a cold flow, so each collection calls the stub
 * again, emits its response, and hands failures that isRetryableGrpcError accepts to
 * retryWithBackoff.
 */
package com.jaldavex.feature.zenvaza.data.api.grpc

import com.jaldavex.grpc.extensions.isRetryableGrpcError
import com.jaldavex.grpc.extensions.retryWithBackoff
import com.jaldavex.offering.access.api.MarketAndSelectionsStub
import com.jaldavex.offering.access.api.OfferingAccessMessages
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ZenvazaGrpcDataSource @Inject constructor(
    private val stub: MarketAndSelectionsStub,
    private val ioDispatcher: CoroutineContext,
) {
    /**
     * flowOn comes last, so the stub call and the retry loop both run on ioDispatcher, and nothing
     * runs until the flow is collected.
     */
    fun fetchChallenges(request: OfferingAccessMessages.ChallengeRequest) =
        flow { emit(stub.getMarketAndSelections(request)) }
            .retryWithBackoff(predicate = Throwable::isRetryableGrpcError)
            .flowOn(ioDispatcher)
}
