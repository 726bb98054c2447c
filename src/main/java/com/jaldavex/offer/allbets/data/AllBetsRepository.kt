/*
 * Fetches the all-bets calendar through a Retrofit API created from the injected Retrofit
 * instance. It can return either a page of events or only a live-event total. Paging offsets and
 * filters are turned into query parameters by ApiQueryBuilder. The total count is always read from
 * the pagination response headers, not from the body. For a page, each event in the body goes
 * through EventMapper into a domain object. EventScoreboardMapper then turns the whole list into
 * scoreboard items. The total and the items are wrapped together in a PagingPageItem.
 */
package com.jaldavex.offer.allbets.data

import app.auth2.ApiQueryBuilder
import app.match.mapping2.EventMapper
import app.scoreboard.mapping2.EventScoreboardMapper
import com.jaldavex.core.paging.PageRange
import com.jaldavex.core.paging.PagingPageItem
import io.reactivex.Single
import paging.PaginationHeaders
import retrofit2.Retrofit
import sport.filter.CalendarParameters

class AllBetsRepository constructor(
    retrofitCdn: Retrofit,
    private val cacheKeyHelper: ApiQueryBuilder,
    private val cardEventDomainConverter: EventScoreboardMapper,
    private val eventDomainConverter: EventMapper
) {

    /**
     * Created once per repository instance, so every request shares this API proxy.
     */
    private val api: AllBetsCalendarApi = retrofitCdn.create(AllBetsCalendarApi::class.java)

    // Only the total count read from the response headers is used.
    fun fetchLiveCount(): Single<Int?> {
        // Start 0 and size 0 ask for no items, because only the count headers are needed here.
        val headers = cacheKeyHelper.buildQueryParams(0, 0, "isLive" to "true")
        return api.headCalendar(headers)
            .map { PaginationHeaders.getTotalCount(it.headers()) }
    }

    /**
     * `range.start` and `range.size` become the paging query values. The filter pairs from
     * `buildCalendarQuery` are spread in after them.
     */
    fun fetchCalendar(range: PageRange, calendarParameters: CalendarParameters): Single<PagingPageItem> {
        val query = buildCalendarQuery(calendarParameters)
        return api.getCalendar(
            cacheKeyHelper.buildQueryParams(range.start, range.size, *query)
        ).map { response ->
            val totalCount = PaginationHeaders.getTotalCount(response.headers())
            // A missing body, or a body without events, leaves `events` null rather than throwing
            // an error.
            val events = response.body()?.events?.map { eventDomainConverter.toDomain(it) }
            // A null event list becomes an empty list, so the page still carries the header total
            // with no items.
            val scoreboardItems = cardEventDomainConverter.mapEvents(events ?: emptyList())
            PagingPageItem(totalCount, scoreboardItems)
        }
    }

    private fun buildCalendarQuery(calendarParameters: CalendarParameters): Array<Pair<String, String>> {
        // When `hasOther` is set, the key becomes "sportIds!" instead of "sportIds" and the same
        // joined ids are sent. For example, ids ["1","5"] with `hasOther` false give sportIds=1,5.
        val (sportParamName, sportParamValue) = if (calendarParameters.hasOther) {
            "sportIds!" to joinSportIds(calendarParameters.selectedIds)
        } else {
            "sportIds" to joinSportIds(calendarParameters.selectedIds)
        }
        // `isLive` is sent as an empty value when `withLive` is true and as "false" otherwise. The
        // sort key is fixed.
        return arrayOf(
            "isLive" to if (calendarParameters.withLive) "" else "false",
            "sortBy" to "ByLiveRankingPreliveDate",
            (sportParamName to sportParamValue)
        )
    }

    /**
     * Joins the ids with commas and no spaces. An empty list gives an empty string.
     */
    private fun joinSportIds(list: List<String>): String = list.joinToString(",")

    companion object
}
