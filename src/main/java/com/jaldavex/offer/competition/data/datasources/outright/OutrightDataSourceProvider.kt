/*
 * Builds an OutrightStreamSource for dependency injection. get() pulls the dispatcher context and
 * the stub from their providers and passes both to createOutrightDataSource, which calls the
 * constructor.
 */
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
    private val ioDispatcher: javax.inject.Provider<CoroutineContext>,
    private val stub: javax.inject.Provider<OfferingCoroutineStub>,
) : dagger.internal.Factory<OutrightStreamSource> {
    /**
     * Each call reads both providers afresh and returns a new OutrightStreamSource, since nothing
     * is cached here.
     */
    override fun get(): OutrightStreamSource {
        return createOutrightDataSource(ioDispatcher.get(), stub.get())
    }

    companion object {
        @JvmStatic
        fun create(
            ioDispatcher: javax.inject.Provider<CoroutineContext>,
            stub: javax.inject.Provider<OfferingCoroutineStub>,
        ): OutrightDataSourceProvider {
            return OutrightDataSourceProvider(ioDispatcher, stub)
        }

        /**
         * Builds the source without any providers, for callers that already hold the context and
         * stub.
         */
        fun createOutrightDataSource(
            ioDispatcher: CoroutineContext,
            stub: OfferingCoroutineStub,
        ): OutrightStreamSource {
            return OutrightStreamSource(ioDispatcher, stub)
        }
    }
}
