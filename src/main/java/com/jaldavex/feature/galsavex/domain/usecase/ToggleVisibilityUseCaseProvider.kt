/*
 * Dagger factory for ToggleVisibilityUseCase, which needs only the bet slip repository.
 */
package com.jaldavex.feature.galsavex.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import repository.BettingSlipRepository

/**
 * Keeps the repository provider unresolved until get().
 */
class ToggleVisibilityUseCaseProvider(
    private val betSlipRepositoryProvider: Provider<BettingSlipRepository>,
) : Factory<ToggleVisibilityUseCase> {
    /**
     * Resolves the repository and builds a new use case on each call.
     */
    override fun get() = createUseCase(betSlipRepositoryProvider.get())

    companion object {
        // Static entry point for Java callers that wraps the provider.
        @JvmStatic
        fun create(betSlipRepository: Provider<BettingSlipRepository>) = ToggleVisibilityUseCaseProvider(betSlipRepository)

        // Builds the use case from an already-resolved repository.
        fun createUseCase(betSlipRepository: BettingSlipRepository) = ToggleVisibilityUseCase(betSlipRepository)
    }
}
