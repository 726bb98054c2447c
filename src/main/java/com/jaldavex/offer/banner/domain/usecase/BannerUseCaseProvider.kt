/*
 * Supplies BannerUseCase objects via dagger's Factory: create wraps a repository Provider, and get
 * builds a use case from it.
 */
package com.jaldavex.offer.banner.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import bannerrepository.BannerRepository

class BannerUseCaseProvider(
    private val repository: Provider<BannerRepository>
) : Factory<BannerUseCase> {

    /**
     * Each call builds a new BannerUseCase, reading the repository from the Provider at that
     * moment.
     */
    override fun get(): BannerUseCase {
        return newUseCase(repository.get())
    }

    companion object {

        @JvmStatic
        fun create(repository: Provider<BannerRepository>) =
            BannerUseCaseProvider(repository)

        fun newUseCase(repository: BannerRepository) = BannerUseCase(repository)
    }
}
