package com.jaldavex.offer.popular.data.api

import com.jaldavex.offering.access.api.OfferingCoroutineStub
import kotlin.coroutines.CoroutineContext
import n80.c_2
import n90.a_2

class PopularStreamSourceProvider(
    private val ioDispatcher: a_2<CoroutineContext>,
    private val stub: a_2<OfferingCoroutineStub>
) : c_2<PopularStreamSource> {
    /**
     * Resolves both dependencies on every get(), so each call builds a new PopularStreamSource.
     */
    override fun get(): PopularStreamSource {
        return newInstance(
            ioDispatcher = ioDispatcher.get(),
            stub = stub.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            ioDispatcher: a_2<CoroutineContext>,
            stub: a_2<OfferingCoroutineStub>
        ): PopularStreamSourceProvider = PopularStreamSourceProvider(ioDispatcher, stub)

        /**
         * Takes resolved values directly; get() uses this after reading its holders.
         */
        fun newInstance(
            ioDispatcher: CoroutineContext,
            stub: OfferingCoroutineStub
        ): PopularStreamSource = PopularStreamSource(ioDispatcher, stub)
    }
}
