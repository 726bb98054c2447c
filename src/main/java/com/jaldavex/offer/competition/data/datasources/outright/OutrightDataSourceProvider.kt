package com.jaldavex.offer.competition.data.datasources.outright

import com.jaldavex.offering.access.api.OfferingCoroutineStub
import kotlin.coroutines.CoroutineContext

/**
 * A provider-style factory for [OutrightStreamSource] instances.
 *
 * @param ioDispatcher The dispatcher for IO operations.
 * @param stub The stub handed to each created [OutrightStreamSource].
 */
class OutrightDataSourceProvider(
    private val ioDispatcher: n90.a_2<CoroutineContext>,
    private val stub: n90.a_2<OfferingCoroutineStub>,
) : n80.c_2<OutrightStreamSource> {
    /**
     * Builds a new OutrightStreamSource on every call and calls get() on both wrapped dependencies
     * each time. Nothing is cached here.
     */
    override fun get(): OutrightStreamSource {
        return createOutrightDataSource(ioDispatcher.get(), stub.get())
    }

    companion object {
        @JvmStatic
        fun create(
            ioDispatcher: n90.a_2<CoroutineContext>,
            stub: n90.a_2<OfferingCoroutineStub>,
        ): OutrightDataSourceProvider {
            return OutrightDataSourceProvider(ioDispatcher, stub)
        }

        /**
         * get() builds through this path, so both ways of obtaining a source construct it
         * identically.
         */
        fun createOutrightDataSource(
            ioDispatcher: CoroutineContext,
            stub: OfferingCoroutineStub,
        ): OutrightStreamSource {
            return OutrightStreamSource(ioDispatcher, stub)
        }
    }
}
