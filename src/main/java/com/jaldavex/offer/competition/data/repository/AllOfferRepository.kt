/*
 * Turns a streamed series of paged match responses into PagingPageItem values by caching the last
 * full payload and merging later notification responses into it. observeOffers opens the stream
 * from AllOfferGrpcClient and updates the cache for each response through NotificationUpdater. It
 * then maps the cache through CompetitionMapper into items, a total and a card.
 */
package com.jaldavex.offer.competition.data.repository

import com.jaldavex.core.paging.PageRange
import com.jaldavex.core.paging.PagingPageItem
import com.jaldavex.grpc.extensions.grpcFlow
import com.jaldavex.offer.competition.ui.base.BaseEventListParameters
import com.jaldavex.offering.access.api.MatchesOuter
import com.jaldavex.offering.access.api.copy
import domain.AllOfferSource
import grpc.AllOfferGrpcClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.cardevent.CompetitionMapper
import app.competition.info.CompetitionDomain
import app.scoreboard.mapping2.NotificationUpdater

class AllOfferRepository(
    private val allOfferDomainMapper: CompetitionMapper,
    private val allOfferGrpcClient: AllOfferGrpcClient,
    private val eventsUpdater: NotificationUpdater
) : AllOfferSource {

    override fun observeOffers(
        pagingRange: PageRange,
        parameters: BaseEventListParameters?
    ): Flow<PagingPageItem> {
        // cache of payload / notifications are sent after the payload
        // whenever we have notifications, we can creates a match payload by combining both
        // sent notification and the previous payload
        var previousPayload: MatchesOuter.CompetitionMessage? = null

        val offer = allOfferGrpcClient.observeOffers(pagingRange, parameters)

        return grpcFlow(
            offer.map { response ->
                previousPayload = when (response.responseCase) {
                    MatchesOuter.MatchesBySportResponse.ResponseCase.PAYLOAD -> response.payload

                    MatchesOuter.MatchesBySportResponse.ResponseCase.NOTIFICATIONS -> {
                        // Notifications that arrive before any payload leave the cache null.
                        previousPayload?.run {
                            // Copies the cached message and replaces only its matches. For
                            // example, 3 cached matches plus notifications give a copy holding
                            // whatever applyNotifications returns for those 3.
                            copy {
                                matches.clear()
                                matches.addAll(
                                    eventsUpdater.applyNotifications(
                                        response.notifications.notificationsList,
                                        this@run.matchesList
                                    )
                                )
                            }
                        }
                    }

                    // Empty responses, and a null case, keep the cached payload unchanged.
                    MatchesOuter.MatchesBySportResponse.ResponseCase.RESPONSE_NOT_SET -> previousPayload

                    null -> previousPayload
                }
                // An item is emitted for every response. When nothing is cached it has no items
                // and a null total.
                PagingPageItem(
                    itemsList = allOfferDomainMapper.convertMatches(previousPayload?.matchesList ?: listOf()),
                    totalItemsCount = previousPayload?.totalCount,
                    additionalInfo = allOfferDomainMapper.toCompetitionCard(previousPayload)
                )
            }
        )
    }
}
