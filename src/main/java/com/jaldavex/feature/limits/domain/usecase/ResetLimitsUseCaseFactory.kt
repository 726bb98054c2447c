/*
 * Supplies ResetLimitsUseCase for injection by keeping a LimitsRepository provider and resolving
 * it only when get runs, then passing it to createUseCase.
 */
package com.jaldavex.feature.limits.domain.usecase

import resources.Factory
import inject.Provider
import feature.limits.LimitsRepository

class ResetLimitsUseCaseFactory(
    private val limitsRepository: Provider<LimitsRepository>,
) : Factory<ResetLimitsUseCase> {
    /**
     * A new use case is made on each call, wrapping the repository the provider yields at that
     * time.
     */
    override fun get(): ResetLimitsUseCase {
        return createUseCase(
            limitsRepository = limitsRepository.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            limitsRepository: Provider<LimitsRepository>,
        ): ResetLimitsUseCaseFactory {
            return ResetLimitsUseCaseFactory(
                limitsRepository = limitsRepository,
            )
        }

        fun createUseCase(
            limitsRepository: LimitsRepository,
        ): ResetLimitsUseCase {
            return ResetLimitsUseCase(
                limitsRepository = limitsRepository,
            )
        }
    }
}
