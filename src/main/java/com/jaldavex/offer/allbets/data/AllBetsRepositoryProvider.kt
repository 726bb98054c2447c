/*
 * Gives dependency injection a way to build an AllBetsRepository from a Retrofit instance, an
 * ApiQueryBuilder and the two event mappers. `get()` resolves the four providers and passes the
 * values to `newRepository`. `newRepository` forwards them, in the same order, to the
 * AllBetsRepository constructor. `create` only stores the providers, so nothing is resolved before
 * `get()` runs.
 */
package com.jaldavex.offer.allbets.data

import app.auth2.ApiQueryBuilder
import app.match.mapping2.EventMapper
import app.scoreboard.mapping2.EventScoreboardMapper
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class AllBetsRepositoryProvider(
    private val retrofitCdn: Provider<Retrofit>,
    private val cacheKeyHelper: Provider<ApiQueryBuilder>,
    private val cardEventDomainConverter: Provider<EventScoreboardMapper>,
    private val eventDomainConverter: Provider<EventMapper>
) : Factory<AllBetsRepository> {

    /**
     * Each call resolves the providers again and builds a new repository. Each new repository also
     * creates its own API proxy.
     */
    override fun get() = newRepository(
        retrofitCdn.get(),
        cacheKeyHelper.get(),
        cardEventDomainConverter.get(),
        eventDomainConverter.get()
    )

    companion object {

        // Stores the four providers without resolving any of them.
        @JvmStatic
        fun create(
            retrofitCdn: Provider<Retrofit>,
            cacheKeyHelper: Provider<ApiQueryBuilder>,
            cardEventDomainConverter: Provider<EventScoreboardMapper>,
            eventDomainConverter: Provider<EventMapper>
        ) =
            AllBetsRepositoryProvider(
                retrofitCdn,
                cacheKeyHelper,
                cardEventDomainConverter,
                eventDomainConverter
            )

        // Builds the repository from values that are already resolved. The argument order must
        // match the AllBetsRepository constructor.
        fun newRepository(
            retrofitCdn: Retrofit,
            cacheKeyHelper: ApiQueryBuilder,
            cardEventDomainConverter: EventScoreboardMapper,
            eventDomainConverter: EventMapper
        ) =
            AllBetsRepository(
                retrofitCdn,
                cacheKeyHelper,
                cardEventDomainConverter,
                eventDomainConverter
            )
    }
}
