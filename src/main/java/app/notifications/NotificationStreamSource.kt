/*
 * Opens the match-with-notification stream for a request and retries it after gRPC failures that
 * count as retryable.
 */
package app.notifications

import com.jaldavex.grpc.extensions.isRetryableGrpcError
import com.jaldavex.grpc.extensions.retryWithBackoff
import com.jaldavex.offering.access.api.MatchesOuter
import com.jaldavex.offering.access.api.OfferingCoroutineStub
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class NotificationStreamSource(
    private val ioDispatcher: CoroutineContext,
    private val stub: OfferingCoroutineStub
) {
    fun stream(request: MatchesOuter.MatchRequest): Flow<MatchesOuter.MatchWithNotificationResponse> {
        // Only errors accepted by isRetryableGrpcError are retried with backoff; any other error
        // reaches the collector. flowOn moves the stub call and the retries, which sit upstream of
        // it, onto ioDispatcher.
        return stub.getMatchWithNotification(request)
            .retryWithBackoff(predicate = { it.isRetryableGrpcError() })
            .flowOn(ioDispatcher)
    }
}
