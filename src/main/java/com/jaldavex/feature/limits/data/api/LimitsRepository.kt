/*
 * Wraps the limits HTTP service, which is built once from the given Retrofit instance. The two
 * suspend calls switch to the injected dispatcher through withContext. The regulation-gated submit
 * returns an RxJava Completable directly, and no request is made until a caller subscribes to it.
 */
package com.jaldavex.feature.limits.data.api

import com.jaldavex.feature.limits.data.api.dto.LimitsDto
import com.jaldavex.feature.limits.data.api.dto.LimitsRequestDto
import io.reactivex.Completable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import retrofit2.Retrofit

public class LimitsRepository(
    retrofit: Retrofit,
    private val ioDispatcher: CoroutineContext,
) {
    private val service: LimitsService = retrofit.create(LimitsService::class.java)

    public suspend fun fetchLimits(): LimitsDto = withContext(ioDispatcher) {
        service.getLimits()
    }

    public suspend fun updateLimits(dto: LimitsRequestDto): Unit = withContext(ioDispatcher) {
        service.postLimits(dto)
    }

    /**
     * There is no dispatcher switch here, so the thread the call runs on depends on how the caller
     * subscribes.
     */
    public fun submitLimitsWithRegulation(
        regulationToken: String,
        fingerprint: String,
        limitsRequestDto: LimitsRequestDto
    ): Completable = service.postLimitsWithRegulation(
        regulationToken,
        fingerprint,
        limitsRequestDto
    )
}
