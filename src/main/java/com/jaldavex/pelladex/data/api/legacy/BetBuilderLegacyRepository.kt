/*
 * Fetches the legacy bet builder for an event through the CDN Retrofit instance, sending the
 * chosen selection ids as a query parameter. The response is mapped either to a BetBuilderEvent or
 * to the mapper's error.
 */
package com.jaldavex.pelladex.data.api.legacy

import app.auth2.ApiQueryBuilder
import pelladex.mapper.BetBuilderEventMapper
import io.reactivex.Single
import retrofit2.Retrofit

class BetBuilderLegacyRepository constructor(
    private val converter: BetBuilderEventMapper,
    private val retrofitCdn: Retrofit,
    private val cacheKeyHelper: ApiQueryBuilder,
) {
    private val service = retrofitCdn.create(BetBuilderService::class.java)

    /**
     * Ids are comma-joined, so ["5", "7"] is sent as selectionIds=5,7 alongside the params that
     * ApiQueryBuilder adds.
     */
    fun getBetBuilder(eventId: Long, selectionsIds: List<String>) = service
        .fetchBetBuilder(
            eventId = eventId,
            options = cacheKeyHelper.buildQueryParams(
                otherParams = arrayOf("selectionIds" to selectionsIds.joinToString(separator = ",")),
            ),
        )
        .flatMap {
            // A response without an event carries the error to report
            if (it.event != null) {
                Single.just(converter.mapEvent(it.event))
            } else {
                Single.error(converter.mapError(it.error))
            }
        }
}
