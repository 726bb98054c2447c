package com.jaldavex.offer.match.data.api

import com.jaldavex.match.data.api.event.v5.dto.EventDto
import io.reactivex.Single
import app.annotations.f_2
import app.annotations.k_2
import app.annotations.s_2
import app.annotations.u_2

interface EventService {

    @f_2("pub/v6/events/{eventId}")
    @k_2(
        "isPublic: true",
        "isCdn: true"
    )
    /**
     * The options map is built by ApiQueryBuilder in MatchEventApiClient, including the optional
     * categorizationId.
     */
    fun fetchEvent(
        @s_2("eventId") eventId: Long,
        @u_2 options: Map<String, String>
    ): Single<EventDto>

}
