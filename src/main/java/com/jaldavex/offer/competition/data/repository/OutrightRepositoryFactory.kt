/*
 * Dagger factory for OutrightRepositoryImpl. It holds a Provider for the mapper, one for the
 * outright stream source and one for the language holder. On each get() it builds a new repository
 * from their current values.
 */
package com.jaldavex.offer.competition.data.repository

import app.cardevent.EventGroupUpdateMapper
import com.jaldavex.offer.competition.data.datasources.outright.OutrightStreamSource
import locale.LanguageCodeHolder

public class OutrightRepositoryFactory(
    private val grpcOutrightDomainMapper: javax.inject.Provider<EventGroupUpdateMapper>,
    private val outrightGrpcClient: javax.inject.Provider<OutrightStreamSource>,
    private val languageCodeManager: javax.inject.Provider<LanguageCodeHolder>
) : dagger.internal.Factory<OutrightRepositoryImpl> {
    /**
     * Every call resolves all three providers and constructs a new OutrightRepositoryImpl.
     */
    override fun get(): OutrightRepositoryImpl = newOutrightRepository(grpcOutrightDomainMapper.get(), outrightGrpcClient.get(), languageCodeManager.get())

    public companion object {
        @JvmStatic
        public fun newInstance(
            grpcOutrightDomainMapper: javax.inject.Provider<EventGroupUpdateMapper>,
            outrightGrpcClient: javax.inject.Provider<OutrightStreamSource>,
            languageCodeManager: javax.inject.Provider<LanguageCodeHolder>,
        ): OutrightRepositoryFactory = OutrightRepositoryFactory(grpcOutrightDomainMapper, outrightGrpcClient, languageCodeManager)

        // Builds the repository straight from resolved dependencies. get() routes through here, so
        // a change to the constructor's arguments is mirrored in one place.
        public fun newOutrightRepository(
            grpcOutrightDomainMapper: EventGroupUpdateMapper,
            outrightGrpcClient: OutrightStreamSource,
            languageCodeManager: LanguageCodeHolder,
        ): OutrightRepositoryImpl = OutrightRepositoryImpl(grpcOutrightDomainMapper, outrightGrpcClient, languageCodeManager)
    }
}
