/*
 * Supplies SaveLimitsUseCase for injection; create only wraps the repository provider, and get
 * resolves it and builds the use case through createUseCase.
 */
package com.jaldavex.feature.limits.domain.usecase

import resources.Factory
import inject.Provider
import feature.limits.LimitsRepository

class SaveLimitsUseCaseFactory(
    private val limitsRepository: Provider<LimitsRepository>,
) : Factory<SaveLimitsUseCase> {
    /**
     * Each call yields a new use case around the repository the provider returns right then.
     */
    override fun get(): SaveLimitsUseCase {
        return createUseCase(
            limitsRepository = limitsRepository.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            limitsRepository: Provider<LimitsRepository>,
        ): SaveLimitsUseCaseFactory {
            return SaveLimitsUseCaseFactory(
                limitsRepository = limitsRepository,
            )
        }

        /**
         * Builds the use case directly from a ready repository, skipping the provider.
         */
        fun createUseCase(
            limitsRepository: LimitsRepository,
        ): SaveLimitsUseCase {
            return SaveLimitsUseCase(
                limitsRepository = limitsRepository,
            )
        }
    }
}
