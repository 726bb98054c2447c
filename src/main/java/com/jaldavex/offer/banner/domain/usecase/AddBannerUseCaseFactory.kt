/*
 * Implements Dagger's Factory for AddBannerUseCase: create stores the provider unresolved, and
 * each get resolves it and builds a new use case via createUseCase.
 */
package com.jaldavex.offer.banner.domain.usecase

import bannerrepository.BannerRepository
import dagger.internal.Factory as ComponentInstanceFactory
import provider.Provider

class AddBannerUseCaseFactory(
    private val repository: Provider<BannerRepository>
) : ComponentInstanceFactory<AddBannerUseCase> {
    override fun get() = createUseCase(repository.get())

    companion object {
        @JvmStatic
        fun create(repository: Provider<BannerRepository>) =
            AddBannerUseCaseFactory(repository)

        fun createUseCase(repository: BannerRepository) = AddBannerUseCase(repository)
    }
}
