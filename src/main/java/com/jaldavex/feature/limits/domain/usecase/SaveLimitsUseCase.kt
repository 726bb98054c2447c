/*
 * Offers two save paths over LimitsRepository: a plain call that forwards the regulation token,
 * fingerprint and limits to updateLimits, and a suspending one that passes only the limits to
 * saveLimits.
 */
package com.jaldavex.feature.limits.domain.usecase

import com.github.michaelbull.result.Result
import feature.limits.LimitsRepository

/**
 * @param limitsRepository - Repository used for fetching / saving user limits configuration
 */
class SaveLimitsUseCase(private val limitsRepository: LimitsRepository) {
    fun saveLimits(regulationToken: String, fingerprint: String, limits: com.jaldavex.feature.limits.domain.model.Limits) =
        limitsRepository.updateLimits(regulationToken, fingerprint, limits)

    /**
     * The cast is unchecked, so the type arguments of the returned Result are not verified at
     * runtime.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun saveLimitsSuspend(limits: com.jaldavex.feature.limits.domain.model.Limits) =
        limitsRepository.saveLimits(limits) as Result<com.jaldavex.feature.limits.domain.model.Limits, Throwable>
}
