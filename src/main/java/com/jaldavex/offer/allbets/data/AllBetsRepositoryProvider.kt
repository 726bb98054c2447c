package com.jaldavex.offer.allbets.data

import app.auth2.ApiQueryBuilder
import app.match.mapping2.EventMapper
import app.scoreboard.mapping2.EventScoreboardMapper
import n80.c_2
import n90.a_2
import retrofit2.Retrofit

/**
 * Holds four dependency holders and builds an AllBetsRepository on demand.
 */
class AllBetsRepositoryProvider(
    private val retrofitCdn: a_2<Retrofit>,
    private val cacheKeyHelper: a_2<ApiQueryBuilder>,
    private val cardEventDomainConverter: a_2<EventScoreboardMapper>,
    private val eventDomainConverter: a_2<EventMapper>
) : c_2<AllBetsRepository> {

    /**
     * Every call reads the holders again and constructs a new repository, which creates its own
     * API instance.
     */
    override fun get() = newRepository(
        retrofitCdn.get(),
        cacheKeyHelper.get(),
        cardEventDomainConverter.get(),
        eventDomainConverter.get()
    )

    companion object {

        @JvmStatic
        fun create(
            retrofitCdn: a_2<Retrofit>,
            cacheKeyHelper: a_2<ApiQueryBuilder>,
            cardEventDomainConverter: a_2<EventScoreboardMapper>,
            eventDomainConverter: a_2<EventMapper>
        ) =
            AllBetsRepositoryProvider(
                retrofitCdn,
                cacheKeyHelper,
                cardEventDomainConverter,
                eventDomainConverter
            )

        // Arguments are positional, so their order must match the AllBetsRepository constructor.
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
