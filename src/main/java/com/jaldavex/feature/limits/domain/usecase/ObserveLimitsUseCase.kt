/*
 * Passes observeLimits straight through to the injected LimitsRepository, returning its result
 * unchanged.
 */
package com.jaldavex.feature.limits.domain.usecase

import feature.limits.LimitsRepository

class ObserveLimitsUseCase(private val limitsRepository: LimitsRepository) {
    fun observeLimits() = limitsRepository.observeLimits()
}
