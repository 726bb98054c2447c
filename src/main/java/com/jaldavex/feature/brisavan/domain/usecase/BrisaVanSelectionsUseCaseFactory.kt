/*
 * Implements a Dagger Factory for BrisaVanSelectionsUseCase: create wraps a repository Provider,
 * and get resolves that provider and passes the repository to newInstance, which calls the use
 * case constructor.
 */
package com.jaldavex.feature.brisavan.domain.usecase

import dagger.internal.Factory
import provider.Provider
import repository.ShareMyBetRepository

class BrisaVanSelectionsUseCaseFactory(
    private val brisaVanRepository: Provider<ShareMyBetRepository>
) : Factory<BrisaVanSelectionsUseCase> {

    override fun get(): BrisaVanSelectionsUseCase {
        // Resolves the provider on each get, so every call builds a new use case.
        return newInstance(brisaVanRepository.get())
    }

    companion object {
        @JvmStatic
        fun create(brisaVanRepository: Provider<ShareMyBetRepository>): BrisaVanSelectionsUseCaseFactory {
            return BrisaVanSelectionsUseCaseFactory(brisaVanRepository)
        }

        fun newInstance(brisaVanRepository: ShareMyBetRepository): BrisaVanSelectionsUseCase {
            return BrisaVanSelectionsUseCase(brisaVanRepository)
        }
    }
}
