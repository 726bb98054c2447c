package com.jaldavex.match.usecase

import app.events.domain.EventDomain
import app.events.domain.MatchRequest
import app.flow2.FlowMapper
import kotlinx.coroutines.flow.Flow

/**
 * The match of a request as a stream: its full payload first, then every update its notifications
 * bring.
 */
class GetMatchWithNotificationUseCase(private val matchRepository: FlowMapper) {

    fun execute(matchRequest: MatchRequest): Flow<EventDomain?> = matchRepository.map(matchRequest)
}
