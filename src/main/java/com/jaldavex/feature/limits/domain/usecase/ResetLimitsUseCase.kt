package com.jaldavex.feature.limits.domain.usecase

import feature.limits.LimitsRepository

/**
 * @param limitsRepository - Repository used for cleaning / resetting user limits configuration
 */
class ResetLimitsUseCase(private val limitsRepository: LimitsRepository) {
    /**
     * Not suspending, so clear runs synchronously on the caller's thread.
     */
    fun resetLimits() {
        limitsRepository.clear()
    }
}
