/*
 * Dagger factory for the gRPC client. Each get call reads both providers and passes the values to
 * newInstance, so every call builds a new ScoreboardGrpcClient. create only wraps the providers,
 * while newInstance builds the client straight from values that are already resolved.
 */
package com.jaldavex.core.scoreboard.data.api

import com.jaldavex.offering.access.api.ScoreboardsCoroutineStub
import kotlin.coroutines.CoroutineContext
import dagger.internal.Factory
import javax.inject.Provider

class ScoreboardGrpcClientProvider(
    private val ioDispatcher: Provider<CoroutineContext>,
    private val stub: Provider<ScoreboardsCoroutineStub>,
) : Factory<ScoreboardGrpcClient> {
    override fun get(): ScoreboardGrpcClient = newInstance(
        ioDispatcher.get(),
        stub.get(),
    )

    companion object {
        // JvmStatic exposes create to Java callers as a static method.
        @JvmStatic
        fun create(
            ioDispatcher: Provider<CoroutineContext>,
            stub: Provider<ScoreboardsCoroutineStub>,
        ) =
            ScoreboardGrpcClientProvider(
                ioDispatcher,
                stub,
            )

        fun newInstance(
            ioDispatcher: CoroutineContext,
            stub: ScoreboardsCoroutineStub,
        ) =
            ScoreboardGrpcClient(
                ioDispatcher,
                stub,
            )
    }
}
