/*
 * Wraps a Retrofit client for SportsApi, created once from the CDN Retrofit instance, and fetches
 * the sports layout.
 */
package com.jaldavex.sport.data.api

import app.lazy.PairFactory
import app.auth2.ApiQueryBuilder
import retrofit2.Retrofit

class SportApi(
    private val retrofitCdn: Retrofit,
    private val cacheKeyHelper: ApiQueryBuilder
) {
    private val api = retrofitCdn.create(SportsApi::class.java)

    /**
     * Both pairs are spread into the vararg otherParams and added to the query that
     * ApiQueryBuilder builds.
     */
    fun fetchLayout() =
        api.getSports(
            options = cacheKeyHelper.buildQueryParams(
                otherParams = *arrayOf(
                    PairFactory.of("includeTops", "true"),
                    PairFactory.of("includeCompetitionGroupsForLayout", "EventCategory")
                )
            )
        )

    companion object
}
