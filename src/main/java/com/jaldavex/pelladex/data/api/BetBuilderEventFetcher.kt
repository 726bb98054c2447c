/*
 * Streams bet builder data for a combination request from a gRPC notification stub, retries with
 * backoff only on errors that isRetryableGrpcError accepts, and runs the upstream work on the
 * injected IO context.
 */
package com.jaldavex.pelladex.data.api

import com.jaldavex.grpc.extensions.isRetryableGrpcError
import com.jaldavex.grpc.extensions.retryWithBackoff
import com.jaldavex.offering.access.api.MyCombiProto
import com.jaldavex.offering.access.api.MyCombiWithNotificationsStub
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.CoroutineContext

class BetBuilderEventFetcher(
    private val ioDispatcher: CoroutineContext,
    private val stub: MyCombiWithNotificationsStub,
) {

    fun fetchEvents(request: MyCombiProto.CombinationMessage) = stub
        .fetchMyCombiWithNotifications(request)
        .retryWithBackoff { it.isRetryableGrpcError() }
        .flowOn(ioDispatcher)
}
