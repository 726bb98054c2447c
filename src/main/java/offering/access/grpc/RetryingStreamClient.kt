/*
 * Wraps the stub's flow-in, flow-out selections-with-notifications call in retryWithBackoff. The
 * predicate hands each thrown error to isRetryableGrpcError, which decides whether the stream is
 * retried.
 */
package offering.access.grpc

import com.jaldavex.grpc.extensions.isRetryableGrpcError
import com.jaldavex.grpc.extensions.retryWithBackoff
import com.jaldavex.offering.access.api.JalvedorSelectionsStub
import com.jaldavex.offering.access.api.JalvedorServiceMessages.GetJalvedorSelectionsWithNotificationsRequest
import com.jaldavex.offering.access.api.JalvedorServiceMessages.GetJalvedorSelectionsWithNotificationsResponse
import kotlinx.coroutines.flow.Flow

class RetryingStreamClient(private val stub: JalvedorSelectionsStub) {
    
    /**
     * The request flow goes to the stub unchanged, and only the response flow gets the retry
     * wrapper.
     */
    fun withRetry(request: Flow<GetJalvedorSelectionsWithNotificationsRequest>): Flow<GetJalvedorSelectionsWithNotificationsResponse> {
        return stub.fetchJalvedorSelectionsWithNotifications(request)
            .retryWithBackoff { throwable ->
                throwable.isRetryableGrpcError()
            }
    }
}
