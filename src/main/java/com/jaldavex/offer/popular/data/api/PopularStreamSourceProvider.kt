/*
 * Supplies PopularStreamSource instances to the dependency graph. Each get() resolves the I/O
 * context and gRPC stub providers and builds a new source from whatever they return.
 */
package com.jaldavex.offer.popular.data.api

import com.jaldavex.offering.access.api.OfferingCoroutineStub
import kotlin.coroutines.CoroutineContext
import dagger.internal.Factory
import javax.inject.Provider

class PopularStreamSourceProvider(
    private val ioDispatcher: Provider<CoroutineContext>,
    private val stub: Provider<OfferingCoroutineStub>
) : Factory<PopularStreamSource> {
    override fun get(): PopularStreamSource {
        return newInstance(
            ioDispatcher = ioDispatcher.get(),
            stub = stub.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            ioDispatcher: Provider<CoroutineContext>,
            stub: Provider<OfferingCoroutineStub>
        ): PopularStreamSourceProvider = PopularStreamSourceProvider(ioDispatcher, stub)

        /**
         * Builds a source from already-resolved values, without touching the providers.
         */
        fun newInstance(
            ioDispatcher: CoroutineContext,
            stub: OfferingCoroutineStub
        ): PopularStreamSource = PopularStreamSource(ioDispatcher, stub)
    }
}
