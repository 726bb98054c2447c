/*
 * Fetches one event through the CDN Retrofit instance and maps the DTO to EventDomain.
 */
package com.jaldavex.offer.match.data.api

import app.auth2.ApiQueryBuilder
import app.events.domain.EventDomain
import io.reactivex.Single
import app.match.mapping2.EventMapper
import retrofit2.Retrofit

class MatchEventApiClient(
    private val retrofitCdn: Retrofit,
    private val cacheKeyHelper: ApiQueryBuilder,
    private val eventDomainConverter: EventMapper
) {

    companion object

    /**
     * The service proxy is created once per client and reused for every fetch.
     */
    private val eventService = retrofitCdn.create(EventService::class.java)

    /**
     * A non-null selectedOutcomeId is added as the categorizationId query parameter, next to
     * whatever the query builder adds; null adds nothing extra.
     */
    fun fetchEvent(eventId: Long, selectedOutcomeId: String?): Single<EventDomain> =
        eventService.fetchEvent(
            eventId,
            cacheKeyHelper.buildQueryParams(otherParams = *selectedOutcomeId
                ?.let { listOf("categorizationId" to it) }.orEmpty().toTypedArray()
            )
        )
            .map(eventDomainConverter::toDomain)

}
