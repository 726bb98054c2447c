/*
 * Wires a CdnPopularDataSource from three providers: get() resolves each provider and passes the
 * results to newInstance, which calls the constructor, while create only stores the providers
 * without resolving them.
 */
package com.jaldavex.offer.popular.data

import inject.Provider
import jalsavel.mapping.PopularOfferMapper
import dagger.internal.Factory
import app.auth2.ApiQueryBuilder
import retrofit2.Retrofit

class CdnPopularDataSourceProvider(
    private val retrofitCdn: Provider<Retrofit>,
    private val cacheKeyHelper: Provider<ApiQueryBuilder>,
    private val popularDomainConverter: Provider<PopularOfferMapper>
) : Factory<CdnPopularDataSource> {

    /**
     * The providers are read at this moment, so each call builds a separate data source from
     * whatever they return now.
     */
    override fun get(): CdnPopularDataSource {
        return newInstance(
            retrofitCdn.get(),
            cacheKeyHelper.get(),
            popularDomainConverter.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            retrofitCdn: Provider<Retrofit>,
            cacheKeyHelper: Provider<ApiQueryBuilder>,
            popularDomainConverter: Provider<PopularOfferMapper>
        ): CdnPopularDataSourceProvider {
            return CdnPopularDataSourceProvider(retrofitCdn, cacheKeyHelper, popularDomainConverter)
        }

        /**
         * This is a plain constructor call, usable directly when the dependencies are already at
         * hand.
         */
        fun newInstance(
            retrofitCdn: Retrofit,
            cacheKeyHelper: ApiQueryBuilder,
            popularDomainConverter: PopularOfferMapper
        ): CdnPopularDataSource {
            return CdnPopularDataSource(retrofitCdn, cacheKeyHelper, popularDomainConverter)
        }
    }
}
