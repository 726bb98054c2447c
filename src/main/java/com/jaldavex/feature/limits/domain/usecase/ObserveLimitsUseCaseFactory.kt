/*
 * Supplies ObserveLimitsUseCase for injection; the repository provider is stored by create and
 * resolved only inside get, which then delegates construction to createUseCase.
 */
package com.jaldavex.feature.limits.domain.usecase

import resources.Factory
import inject.Provider
import feature.limits.LimitsRepository

class ObserveLimitsUseCaseFactory(
    private val limitsRepository: Provider<LimitsRepository>,
) : Factory<ObserveLimitsUseCase> {
    /**
     * Every call builds a fresh use case, so nothing is cached between calls here.
     */
    override fun get(): ObserveLimitsUseCase {
        return createUseCase(
            limitsRepository = limitsRepository.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            limitsRepository: Provider<LimitsRepository>,
        ): ObserveLimitsUseCaseFactory {
            return ObserveLimitsUseCaseFactory(
                limitsRepository = limitsRepository,
            )
        }

        /**
         * Lets callers that already hold a repository build the use case without a provider.
         */
        fun createUseCase(
            limitsRepository: LimitsRepository,
        ): ObserveLimitsUseCase {
            return ObserveLimitsUseCase(
                limitsRepository = limitsRepository,
            )
        }
    }
}
