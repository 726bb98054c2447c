package com.jaldavex.offer.competition.data.repository

import app.cardevent.EventGroupUpdateMapper
import com.jaldavex.offer.competition.data.datasources.outright.OutrightStreamSource
import locale.LanguageCodeHolder

public class OutrightRepositoryFactory(
    private val grpcOutrightDomainMapper: n90.a_2<EventGroupUpdateMapper>,
    private val outrightGrpcClient: n90.a_2<OutrightStreamSource>,
    private val languageCodeManager: n90.a_2<LanguageCodeHolder>
) : n80.c_2<OutrightRepositoryImpl> {
    /**
     * Each call builds a new repository from the holders' current values; nothing is cached here.
     */
    override fun get(): OutrightRepositoryImpl = newOutrightRepository(grpcOutrightDomainMapper.get(), outrightGrpcClient.get(), languageCodeManager.get())

    public companion object {
        // JvmStatic lets Java call newInstance statically. newOutrightRepository lacks it, so Java
        // reaches it through Companion.
        @JvmStatic
        public fun newInstance(
            grpcOutrightDomainMapper: n90.a_2<EventGroupUpdateMapper>,
            outrightGrpcClient: n90.a_2<OutrightStreamSource>,
            languageCodeManager: n90.a_2<LanguageCodeHolder>,
        ): OutrightRepositoryFactory = OutrightRepositoryFactory(grpcOutrightDomainMapper, outrightGrpcClient, languageCodeManager)

        public fun newOutrightRepository(
            grpcOutrightDomainMapper: EventGroupUpdateMapper,
            outrightGrpcClient: OutrightStreamSource,
            languageCodeManager: LanguageCodeHolder,
        ): OutrightRepositoryImpl = OutrightRepositoryImpl(grpcOutrightDomainMapper, outrightGrpcClient, languageCodeManager)
    }
}
