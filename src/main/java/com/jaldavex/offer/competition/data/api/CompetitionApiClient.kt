/*
 * Fetches competition data from CDN endpoints through a Retrofit service and turns the DTOs into
 * domain objects with the injected mappers. Each public method first builds a query map with
 * ApiQueryBuilder, then calls one CompetitionCdnService endpoint and maps the result inside the
 * Single. The two paging methods also read a total count from the response headers and pair it
 * with the converted competition. The only state kept across calls is the service created at
 * construction.
 */
package com.jaldavex.offer.competition.data.api

import app.auth2.ApiQueryBuilder
import app.cardevent.CompetitionOutrightMapper
import app.cardevent.UnifiedCompetitionDomainMapper
import app.competition.info.CompetitionDomain
import app.lazy.PairFactory
import com.jaldavex.core.paging.PageRange
import com.jaldavex.core.paging.PagingPageItem
import com.jaldavex.sdk.helpers.DateFormatUtils
import io.reactivex.Single
import outright.OutrightDomain
import paging.PaginationHeaders
import retrofit2.Retrofit
import java.util.Date

class CompetitionApiClient(
    retrofitCdn: Retrofit,
    private val cacheKeyHelper: ApiQueryBuilder,
    private val outrightDomainMapper: CompetitionOutrightMapper,
    private val competitionDomainConverter: UnifiedCompetitionDomainMapper,
    private val dateFormatter: DateFormatUtils
) {

    /**
     * Created once per client from the given Retrofit instance, and every request in this class
     * goes through it.
     */
    private val cdnService: CompetitionCdnService = retrofitCdn.create(CompetitionCdnService::class.java)

    fun getCompetitionById(
        competitionId: Long,
        marketTypeId: String?
    ): Single<CompetitionDomain> {
        // Unlike the paging methods, this always adds the marketTypeId pair, with orEmpty used
        // when the id is null. Both leading arguments are null here.
        val queryParams = cacheKeyHelper.buildQueryParams(
            null,
            null,
            PairFactory.of("marketTypeId", marketTypeId.orEmpty())
        )

        // This endpoint returns the body itself, not a Response, so no headers are read and the
        // DTO goes straight to the mapper.
        return cdnService.getCompetition(
            competitionId,
            queryParams
        )
            .map(competitionDomainConverter::toDomain)
    }

    fun getCompetitionOutrights(competitionId: Long): Single<OutrightDomain> {
        val queryParams = cacheKeyHelper.buildQueryParams(null, null)
        return cdnService.getCompetitionOutrights(
            competitionId = competitionId,
            options = queryParams
        ).map(outrightDomainMapper::map)
    }

    fun getCompetitionPage(
        competitionIds: List<Any>,
        dates: List<Date>,
        range: PageRange,
        marketTypeId: String?
    ): Single<Pair<CompetitionDomain?, PagingPageItem>> {
        // Both values come straight from the range: a range starting at 40 with size 20 passes 40
        // and 20, even though the local is named to.
        val from = range.start
        val to = range.size
        val queryParams = cacheKeyHelper.buildQueryParams(
            from,
            to,
            *listOfNotNull(
                PairFactory.of("sortBy", "ByLiveRankingPreliveDate"),
                PairFactory.of("hasSwitchMtc", "true"),
                PairFactory.of("competitionIds", joinValues(competitionIds)),
                PairFactory.of("dates", joinValues(formatDates(dates))),
                marketTypeId?.let { PairFactory.of("marketTypeId", it) }
            ).toTypedArray()
        )

        // The Response wrapper is needed because the total count comes from its headers. A null
        // body gives a null competition and an empty match list, and the count is still read from
        // the headers.
        return cdnService.getCompetitions(queryParams).map { response ->
            PairFactory.of(
                response.body()?.let(competitionDomainConverter::toDomain),
                PagingPageItem(
                    PaginationHeaders.getTotalCount(response.headers()),
                    response.body()?.let(competitionDomainConverter::toDomain)?.matches.orEmpty()
                )
            )
        }
    }

    /**
     * Same flow as getCompetitionPage, but scoped by sportId in the path instead of by competition
     * ids and dates.
     */
    fun getSportCompetitionPage(
        sportId: String,
        range: PageRange,
        marketTypeId: String?
    ): Single<Pair<CompetitionDomain?, PagingPageItem>> {
        val from = range.start
        val to = range.size
        val queryParams = cacheKeyHelper.buildQueryParams(
            from,
            to,
            *listOfNotNull(
                PairFactory.of("sortBy", "ByLiveRankingPreliveDate"),
                PairFactory.of("hasSwitchMtc", "true"),
                marketTypeId?.let { PairFactory.of("marketTypeId", it) }
            ).toTypedArray()
        )

        return cdnService.getSportCompetitions(
            sportId = sportId,
            options = queryParams
        ).map { response ->
            PairFactory.of(
                response.body()?.let(competitionDomainConverter::toDomain),
                PagingPageItem(
                    PaginationHeaders.getTotalCount(response.headers()),
                    response.body()?.let(competitionDomainConverter::toDomain)?.matches.orEmpty()
                )
            )
        }
    }

    private fun formatDates(dates: List<Date>): List<String> {
        // Each Date becomes a yyyy-MM-dd string, kept in input order.
        return dates.map { dateFormatter.formatWithPattern(it, "yyyy-MM-dd") }
    }

    /**
     * Joins the string form of each item with commas: [3, 7, 9] becomes "3,7,9", a single item
     * gets no comma, and an empty list gives an empty string.
     */
    private fun joinValues(list: List<Any>): String {
        return StringBuilder().apply {
            list.forEachIndexed { index, item ->
                append(item)
                // No comma is added after the last index, so the result has no trailing separator.
                if (index < list.size - 1) append(",")
            }
        }.toString()
    }

    companion object
}
