/*
 * Streams one competition's matches as CompetitionDomain values, keeping the last full payload and
 * merging notification-only responses into it. observeCompetition builds the request from the id,
 * the market code and the current language. Each collection of the returned flow opens its own
 * gRPC stream with its own cache. NotificationUpdater merges the notifications and
 * CompetitionDtoMapper converts the result.
 */
package com.jaldavex.offer.competition.data.repository

import com.jaldavex.grpc.extensions.grpcFlow
import com.jaldavex.offering.access.api.MatchesOuter
import com.jaldavex.offering.access.api.competitionRequest
import com.jaldavex.offering.access.api.copy
import grpc.CompetitionGrpcClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull
import locale.LanguageCodeHolder
import app.cardevent.CompetitionDtoMapper
import app.competition.info.CompetitionDomain
import app.scoreboard.mapping2.NotificationUpdater

class CompetitionRepository(
    private val competitionDomainMapper: CompetitionDtoMapper,
    private val competitionGrpcClient: CompetitionGrpcClient,
    private val languageCodeManager: LanguageCodeHolder,
    private val eventsUpdater: NotificationUpdater
) {

    /**
     * The cache is per collection, so each collection of a returned flow keeps its own
     * previousPayload.
     */
    fun observeCompetition(competitionId: Long, marketCode: String): Flow<CompetitionDomain> {
        // The language is read once per observeCompetition call, so a later language change needs
        // a new call.
        val requestParam = competitionRequest {
            setAmount(competitionId)
            setCode(marketCode)
            setName(languageCodeManager.getLanguage())
        }

        return grpcFlow(
            flow {
            // last received payload, notifications are applied on top of it
            var previousPayload: MatchesOuter.CompetitionMatches? = null
            // mapNotNull drops responses while nothing is cached, such as notifications that come
            // before the first payload.
            emitAll(competitionGrpcClient.observeCompetition(requestParam).mapNotNull { response ->
                previousPayload = when (response.responseCase) {
                    MatchesOuter.MatchesByCompetitionResponse.ResponseCase.PAYLOAD -> response.payload

                    MatchesOuter.MatchesByCompetitionResponse.ResponseCase.NOTIFICATIONS -> {
                        previousPayload?.run {
                            // Replaces only the match list of a copy of the cached message; all
                            // other fields stay as they were in the last payload.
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

                    // Empty responses, and a null case, re-emit the cached competition unchanged.
                    MatchesOuter.MatchesByCompetitionResponse.ResponseCase.RESPONSE_NOT_SET -> previousPayload

                    null -> previousPayload
                }
                previousPayload?.let { competitionDomainMapper.toCompetition(it) }
            })
            }
        )
    }
}
