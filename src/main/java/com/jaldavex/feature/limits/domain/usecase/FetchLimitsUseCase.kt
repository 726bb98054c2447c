package com.jaldavex.feature.limits.domain.usecase

import com.github.michaelbull.result.Result
import com.jaldavex.feature.limits.domain.model.Limits
import feature.limits.LimitsRepository

/**
 * @param limitsRepository - Repository used for fetching / saving user limits configuration
 */
class FetchLimitsUseCase(private val limitsRepository: LimitsRepository) {
    /**
     * Suspends; the result is whatever fetchLimits returns, with no mapping here.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getLimits() =
        limitsRepository.fetchLimits() as Result<Limits, Throwable>
}
