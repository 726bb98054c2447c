package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.MatchesOuter.MatchCalendarRequest
import com.jaldavex.offering.access.api.MatchesOuter.TextValue

/**
 * Builds the request of the match calendar stream (MatchServiceMethods' calendar call).
 */
fun matchCalendarRequest(block: MatchCalendarRequest.Builder.() -> Unit): MatchCalendarRequest =
  MatchCalendarRequest.newBuilder().apply(block).build()

/**
 * One sport id of the calendar request's included/excluded sport lists.
 */
fun excludedSport(block: TextValueBuilder.() -> Unit): TextValue =
  TextValueBuilder.wrap(TextValue.newBuilder()).apply(block).build()
