/*
 * Turns a paged gRPC stream of competition matches into a flow of paging items. A full payload
 * replaces the locally held MatchesMessage. A notifications response is applied by the
 * NotificationUpdater to that held message's matches. Each resulting state is mapped to a
 * competition summary plus its cards and then passed through delayedBuffer.
 */
package com.jaldavex.offer.competition.data.repository

import app.cardevent.CardEventDomainMapper
import app.cardevent.CompetitionSummaryMapper
import com.jaldavex.core.paging.PageRange
import com.jaldavex.core.paging.PagingPageItem
import com.jaldavex.grpc.extensions.delayedBuffer
import com.jaldavex.offer.competition.ui.base.BaseEventListParameters
import com.jaldavex.offering.access.api.MatchesOuter.MatchesByMultiCompetitionsResponse as CompetitionResponseMessage
import com.jaldavex.offering.access.api.MatchesOuter.MatchesMessage
import app.competition.info.CompetitionDomain
import domain.CompetitionRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import pinned.PinnedCompetitionGrpcClient
import app.scoreboard.mapping2.NotificationUpdater

/**
 * Implementation of [CompetitionRepository]. Uses the pinned competition gRPC client to fetch the competition data.
 */
class CompetitionPagingRepository @Inject constructor(
    private val competitionDomainMapper: CompetitionSummaryMapper,
    private val pinnedCompetitionGrpcClient: PinnedCompetitionGrpcClient,
    private val eventsUpdater: NotificationUpdater,
    private val competitionCardDomainConverter: CardEventDomainMapper
) : CompetitionRepository {

    override fun pageCompetitions(
        pagingRange: PageRange,
        parameters: BaseEventListParameters?
    ): Flow<PagingPageItem> {
        // Last known state, on which incoming notifications are applied
        var lastResult: MatchesMessage? = null
        val newFlow = pinnedCompetitionGrpcClient.pageCompetitions(pagingRange, parameters)
        return newFlow
            .map {
                when (it.responseCase) {
                    // A response with no case set, either null or RESPONSE_NOT_SET, re-emits the
                    // last state unchanged.
                    null -> lastResult
                    CompetitionResponseMessage.ResponseCase.PAYLOAD -> it.payload
                    // Notifications need a base to apply to. While no payload has arrived,
                    // lastResult is null, so this branch yields null too.
                    CompetitionResponseMessage.ResponseCase.NOTIFICATIONS -> lastResult?.let { matchesMessage ->
                        val appliedNotifications = eventsUpdater.applyNotifications(
                            it.notifications.notificationsList,
                            matchesMessage.matchesList
                        )
                        // Rebuilds the held message with only its match list swapped for the
                        // updated one. Other fields of the last payload, such as totalCount, carry
                        // over.
                        matchesMessage.toBuilder()
                            .apply {
                                clearMatches()
                                addAllMatches(appliedNotifications)
                            }
                            .build()
                    }
                    CompetitionResponseMessage.ResponseCase.RESPONSE_NOT_SET -> lastResult
                }
            }
            .onEach { lastResult = it }
            .map { competitionDomainMapper.toCompetitionSummary(lastResult) }
            .map { competition ->
                val competitionCards = competitionCardDomainConverter.convertEvents(competition.matches ?: emptyList())
                // totalCount is read from the held raw message, not from the summary. It is null
                // while no message is held.
                PagingPageItem(lastResult?.totalCount, competitionCards, competition)
            }
            .delayedBuffer()
    }

}
