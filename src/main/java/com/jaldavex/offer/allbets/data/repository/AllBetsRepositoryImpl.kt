/*
 * Serves the all-bets list as a flow of pages built from a calendar stream, which sends either a
 * full match payload or notifications that patch the last one. observeBets keeps the latest full
 * payload, merges notifications into it, maps each result to domain objects and wraps the flow in
 * retryWithBackoff. fetchCount is a separate one-shot request.
 */
package com.jaldavex.offer.allbets.data.repository

import app.offering.list.OfferListRepository
import com.jaldavex.core.paging.PageRange
import com.jaldavex.core.paging.PagingPageItem
import com.jaldavex.grpc.extensions.retryWithBackoff
import com.jaldavex.offering.access.api.MatchesOuter
import com.jaldavex.offering.access.api.MatchesOuter.MatchCalendarResponse.ResponseCase as PayloadCase
import domain.AllBetsRepository
import kotlinx.coroutines.flow.map
import app.offering.mapping.MatchMarketMapper
import app.offering.mapping.SportsFilterMapper
import sport.filter.CalendarParameters
import app.scoreboard.mapping2.NotificationUpdater

class AllBetsRepositoryImpl(
    private val calendarMatchDomainMapper: MatchMarketMapper,
    private val calendarMatchFilterSportDomainMapper: SportsFilterMapper,
    private val calendarGrpcClient: OfferListRepository,
    private val eventsUpdater: NotificationUpdater,
) : AllBetsRepository {

    /**
     * Suspends for the default fetch and returns only its count, discarding the rest of the
     * response.
     */
    override suspend fun fetchCount() = calendarGrpcClient.fetchDefault().count

    /**
     * previous lives in this call's closure, not inside the flow, so each observeBets call starts
     * from null while every collection of the returned flow shares and updates the same value.
     */
    override fun observeBets(pagingRange: PageRange, parameters: CalendarParameters) = run {
        // Last full payload; notifications are applied on top of it
        var previous: MatchesOuter.Matches? = null
        calendarGrpcClient.fetchPage(pagingRange, parameters).map { response ->
            previous = when (response.responseCase) {
                PayloadCase.PAYLOAD -> response.payload
                // Notifications only patch an existing payload, so before the first PAYLOAD
                // previous stays null. Otherwise the match list is replaced by the result of
                // applyNotifications, while totalCount and sportFilter carry over through
                // toBuilder. For example, 3 stored matches plus one notification yield whatever
                // list the updater returns, with the old total unchanged.
                PayloadCase.NOTIFICATIONS -> previous?.let { current ->
                    current.toBuilder().clearMatches()
                        .addAllMatches(eventsUpdater.applyNotifications(response.notifications.notificationsList,
                                current.matchesList)).build()
                }
                // An unset or missing case keeps the last state, so the same page is emitted
                // again.
                PayloadCase.RESPONSE_NOT_SET, null -> previous
            }
            // With no payload yet this emits PagingPageItem(null, emptyList(), null). Otherwise
            // every match is mapped again on each emission, and the sport filter is mapped only
            // when it is present.
            PagingPageItem(previous?.totalCount,
                    previous?.matchesList?.map { calendarMatchDomainMapper.convert(it) } ?: emptyList(),
                    previous?.sportFilter?.let { calendarMatchFilterSportDomainMapper.mapSportsFilter(it) })
        }.retryWithBackoff()
    }
}
