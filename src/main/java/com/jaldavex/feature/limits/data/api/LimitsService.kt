package com.jaldavex.feature.limits.data.api

import com.jaldavex.feature.limits.data.api.dto.LimitsDto
import com.jaldavex.feature.limits.data.api.dto.LimitsRequestDto
import io.reactivex.Completable
import app.annotations.a_2
import app.annotations.f_2
import app.annotations.i_2
import app.annotations.k_2
import app.annotations.o

public interface LimitsService {
    @f_2("v2/me/limits")
    public suspend fun getLimits(): LimitsDto

    @o("v2/me/limits")
    public suspend fun postLimits(@a_2 limitsRequestDto: LimitsRequestDto)

    /**
     * Same path as postLimits, but this call alone adds these two fixed headers plus the token and
     * fingerprint headers, and returns a Completable instead of suspending.
     */
    @k_2("X-BG-REGULATION: on", "isPublic: true")
    @o("v2/me/limits")
    public fun postLimitsWithRegulation(
        @i_2("Regulation-Token") regulationToken: String,
        @i_2("fingerprint") fingerprint: String,
        @a_2 limitsRequestDto: LimitsRequestDto
    ): Completable
}
