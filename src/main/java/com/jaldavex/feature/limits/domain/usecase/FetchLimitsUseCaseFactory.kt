/*
 * Supplies FetchLimitsUseCase for injection by holding a Provider of LimitsRepository and
 * resolving it only when get is called, then building the use case through createUseCase.
 */
package com.jaldavex.feature.limits.domain.usecase

import resources.Factory
import inject.Provider
import feature.limits.LimitsRepository

class FetchLimitsUseCaseFactory(
    private val limitsRepository: Provider<LimitsRepository>,
) : Factory<FetchLimitsUseCase> {
    /**
     * Each call constructs a new use case around whatever repository the provider returns at that
     * moment.
     */
    override fun get(): FetchLimitsUseCase {
        return createUseCase(
            limitsRepository = limitsRepository.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            limitsRepository: Provider<LimitsRepository>,
        ): FetchLimitsUseCaseFactory {
            return FetchLimitsUseCaseFactory(
                limitsRepository = limitsRepository,
            )
        }

        fun createUseCase(
            limitsRepository: LimitsRepository,
        ): FetchLimitsUseCase {
            return FetchLimitsUseCase(
                limitsRepository = limitsRepository,
            )
        }
    }
}
