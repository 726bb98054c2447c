/*
 * Injection factory for BetSlipRemoteSource. create wraps the three providers, and get resolves
 * them and passes the results to createRemoteSource, which is the plain constructor call.
 */
package com.jaldavex.feature.galsavex.data.api

import app.auth2.ApiQueryBuilder
import mappers.AmountViewState
import provider.Provider
import retrofit2.Retrofit

/**
 * Each get() builds a new BetSlipRemoteSource, resolving all three providers again.
 */
class BetSlipRemoteSourceProvider(
    private val retrofit: Provider<Retrofit>,
    private val cacheKeyHelper: Provider<ApiQueryBuilder>,
    private val mapper: Provider<AmountViewState>
) : dagger.internal.Factory<BetSlipRemoteSource> {

    /**
     * The companion is named Factory, so inside this class that name means the companion. That is
     * why dagger's Factory interface is written fully qualified in the supertype.
     */
    companion object Factory {
        /**
         * Static so Java callers can write BetSlipRemoteSourceProvider.create without the
         * companion.
         */
        @JvmStatic
        fun create(retrofit: Provider<Retrofit>,
                   cacheKeyHelper: Provider<ApiQueryBuilder>,
                   mapper: Provider<AmountViewState>
        ) = BetSlipRemoteSourceProvider(retrofit, cacheKeyHelper, mapper)

        /**
         * Can be called directly with already resolved dependencies, skipping the providers.
         */
        fun createRemoteSource(retrofit: Retrofit, cacheKeyHelper: ApiQueryBuilder, mapper: AmountViewState) =
            BetSlipRemoteSource(retrofit, cacheKeyHelper, mapper)
    }

    override fun get(): BetSlipRemoteSource =
        Factory.createRemoteSource(
            retrofit.get(),
            cacheKeyHelper.get(),
            mapper.get())
}
