package com.jaldavex.pelladex.data.api.legacy

import com.jaldavex.pelladex.data.api.legacy.dto.PellaDexResponseDto
import io.reactivex.Single
import app.annotations.f_2
import app.annotations.k_2
import app.annotations.s_2
import app.annotations.u_2

interface PellaDexService {
    /**
     * eventId fills the path segment, and each options entry is sent as a query parameter.
     */
    @f_2("pub/v5/events/{eventId}/bet-builder")
    @k_2("isPublic: true", "isCdn: true")
    fun fetchPellaDex(
        @s_2("eventId") eventId: Long,
        @u_2 options: Map<String, String>,
    ): Single<PellaDexResponseDto>
}
