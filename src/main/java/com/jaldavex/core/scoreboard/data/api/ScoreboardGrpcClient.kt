/*
 * Turns a scoreboard request into a flow of streamed responses from the coroutine stub, and
 * restarts the stream with backoff on retryable gRPC errors.
 */
package com.jaldavex.core.scoreboard.data.api

import com.jaldavex.grpc.extensions.isRetryableGrpcError
import com.jaldavex.grpc.extensions.retryWithBackoff
import com.jaldavex.offering.access.api.ScoreboardProtos
import com.jaldavex.offering.access.api.ScoreboardsCoroutineStub
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class ScoreboardGrpcClient(
    private val ioDispatcher: CoroutineContext,
    private val stub: ScoreboardsCoroutineStub
) {
    /**
     * Streams the scoreboard responses for the given [request], running the call on [ioDispatcher].
     */
    fun getScoreboard(request: ScoreboardProtos.ScoreboardRequest): Flow<ScoreboardProtos.ScoreboardResponse> {
        return stub
            .getScoreboards(request)
            .retryWithBackoff { it.isRetryableGrpcError() }
            .flowOn(ioDispatcher)
    }
}
