package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.MatchesOuter.MatchesByCompetitionRequest

/**
 * Builds the request of the competition stream (MatchServiceMethods' matches-by-competition call).
 */
fun competitionRequest(block: MatchesByCompetitionRequestDsl.() -> Unit): MatchesByCompetitionRequest =
  MatchesByCompetitionRequestDsl.create(MatchesByCompetitionRequest.newBuilder()).apply(block).build()
