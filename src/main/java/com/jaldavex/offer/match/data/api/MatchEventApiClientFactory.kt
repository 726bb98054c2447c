/*
 * A Dagger Factory that builds a new MatchEventApiClient on every get. It resolves the Retrofit,
 * query builder and mapper providers at that moment, so each client also creates its own service
 * proxy.
 */
package com.jaldavex.offer.match.data.api

import app.auth2.ApiQueryBuilder
import app.match.mapping2.EventMapper
import retrofit2.Retrofit

class MatchEventApiClientFactory(
    private val retrofitCdn: javax.inject.Provider<Retrofit>,
    private val cacheKeyHelper: javax.inject.Provider<ApiQueryBuilder>,
    private val eventDomainConverter: javax.inject.Provider<EventMapper>
) : dagger.internal.Factory<MatchEventApiClient> {

    companion object {

        /**
         * Only wraps the three providers; nothing is resolved here.
         */
        @JvmStatic
        fun create(
            retrofitCdn: javax.inject.Provider<Retrofit>,
            cacheKeyHelper: javax.inject.Provider<ApiQueryBuilder>,
            eventDomainConverter: javax.inject.Provider<EventMapper>
        ): MatchEventApiClientFactory {
            return MatchEventApiClientFactory(
                retrofitCdn, cacheKeyHelper,
                eventDomainConverter
            )
        }

        /**
         * Constructs the client directly from already-resolved dependencies, for callers that
         * bypass the providers.
         */
        fun createMatchEventApiClient(
            retrofitCdn: Retrofit, cacheKeyHelper: ApiQueryBuilder,
            eventDomainConverter: EventMapper
        ): MatchEventApiClient {
            return MatchEventApiClient(retrofitCdn, cacheKeyHelper, eventDomainConverter)
        }
    }

    /**
     * Every call yields a distinct client; any sharing must come from the enclosing scope.
     */
    override fun get(): MatchEventApiClient = createMatchEventApiClient(
        retrofitCdn.get(),
        cacheKeyHelper.get(),
        eventDomainConverter.get()
    )
}
