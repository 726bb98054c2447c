/*
 * Requests the popular events of one category through the CDN Retrofit client and maps the reply
 * into a domain object.
 */
package com.jaldavex.offer.popular.data

import com.jaldavex.offer.popular.data.dto.PopularDto
import app.events.domain.PopularDomain
import io.reactivex.Single
import jalsavel.mapping.PopularOfferMapper
import app.auth2.ApiQueryBuilder
import retrofit2.Retrofit

class CdnPopularDataSource(
    private val retrofitCdn: Retrofit,
    private val cacheKeyHelper: ApiQueryBuilder,
    private val popularDomainConverter: PopularOfferMapper
) {
    private val popularApi: PopularApi = retrofitCdn.create(PopularApi::class.java)

    fun getPopularByCategory(userCategoryId: String): Single<PopularDomain> {
        // The query params are rebuilt on each call, so changes in the builder's state reach the
        // next request.
        return popularApi.getPopular(
            cacheKeyHelper.buildQueryParams(),
            userCategoryId
        ).map(popularDomainConverter::mapToDomain)
    }
}
