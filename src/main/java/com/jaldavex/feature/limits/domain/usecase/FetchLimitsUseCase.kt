package com.jaldavex.feature.limits.domain.usecase

import feature.limits.LimitsRepository

/**
 * @param limitsRepository - Repository used for fetching / saving user limits configuration
 */
class FetchLimitsUseCase(private val limitsRepository: LimitsRepository) {
    /**
     * Suspends; the result is whatever fetchLimits returns, with no mapping here.
     */
    suspend fun getLimits() =
        limitsRepository.fetchLimits()
}
