package com.jaldavex.core.scoreboard.data.api

import com.jaldavex.offering.access.api.ScoreboardsCoroutineStub
import kotlin.coroutines.CoroutineContext
import n80.c_2
import n90.a_2

class ScoreboardGrpcClientProvider(
    private val ioDispatcher: a_2<CoroutineContext>,
    private val stub: a_2<ScoreboardsCoroutineStub>,
) : c_2<ScoreboardGrpcClient> {
    /**
     * Builds a new ScoreboardGrpcClient on every call from freshly resolved dependencies.
     */
    override fun get(): ScoreboardGrpcClient = newInstance(
        ioDispatcher.get(),
        stub.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            ioDispatcher: a_2<CoroutineContext>,
            stub: a_2<ScoreboardsCoroutineStub>,
        ) =
            ScoreboardGrpcClientProvider(
                ioDispatcher,
                stub,
            )

        // Takes resolved values directly, skipping the wrapped dependencies; not JvmStatic, so
        // Java reaches it through Companion.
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
