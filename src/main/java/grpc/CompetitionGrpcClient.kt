/*
 * Opens a competition's matches stream on the offering coroutine stub, with no extra setup.
 */
package grpc

import com.jaldavex.grpc.extensions.isRetryableGrpcError
import com.jaldavex.grpc.extensions.retryWithBackoff
import com.jaldavex.offering.access.api.MatchesOuter
import com.jaldavex.offering.access.api.OfferingCoroutineStub
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class CompetitionGrpcClient(
    private val ioDispatcher: CoroutineContext,
    private val stub: OfferingCoroutineStub
) {
    /**
     * Streams one competition's payload and its notifications; retryable gRPC failures are retried.
     */
    fun observeCompetition(
        request: MatchesOuter.MatchesByCompetitionRequest
    ): Flow<MatchesOuter.MatchesByCompetitionResponse> {
        // flowOn moves the stub call and the retries upstream of it onto ioDispatcher. The
        // collector keeps its own context, and a failure that is not retryable still reaches it.
        return stub
            .getMatchesByCompetition(request)
            .retryWithBackoff { it.isRetryableGrpcError() }
            .flowOn(ioDispatcher)
    }
}
