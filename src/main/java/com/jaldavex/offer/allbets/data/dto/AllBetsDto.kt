/*
 * Holds the decoded body of an all-bets response: a list of events, which is null when the key is
 * absent.
 */
package com.jaldavex.offer.allbets.data.dto

import com.jaldavex.match.data.api.event.v5.dto.EventDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AllBetsDto(
    @Json(name = "events") val events: List<EventDto>?
)
