package com.jaldavex.sport.data.api

import app.lazy.PairFactory
import app.auth2.ApiQueryBuilder
import retrofit2.Retrofit

class SportApi(
    private val retrofitCdn: Retrofit,
    private val cacheKeyHelper: ApiQueryBuilder
) {
    /**
     * The Retrofit service is created once per SportApi and reused by every fetch.
     */
    private val api = retrofitCdn.create(SportsApi::class.java)

    /**
     * Requests tops and layout competition groups by event category, passed through
     * buildQueryParams.
     */
    fun fetchLayout() =
        api.getSports(
            queryParams = cacheKeyHelper.buildQueryParams(
                params = *arrayOf(
                    PairFactory.pair("includeTops", "true"),
                    PairFactory.pair("includeCompetitionGroupsForLayout", "EventCategory")
                )
            )
        )

    companion object
}
