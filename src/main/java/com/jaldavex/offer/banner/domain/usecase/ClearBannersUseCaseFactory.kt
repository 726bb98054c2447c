/*
 * Implements Dagger's Factory for ClearBannersUseCase: create stores the provider unresolved, and
 * each get resolves it and passes the repository to createUseCase for a new instance.
 */
package com.jaldavex.offer.banner.domain.usecase

import bannerrepository.BannerRepository
import dagger.internal.Factory as ComponentInstanceFactory
import provider.Provider

class ClearBannersUseCaseFactory(
    private val repository: Provider<BannerRepository>
) : ComponentInstanceFactory<ClearBannersUseCase> {
    override fun get() = createUseCase(repository.get())

    companion object {
        @JvmStatic
        fun create(repository: Provider<BannerRepository>) =
            ClearBannersUseCaseFactory(repository)

        fun createUseCase(repository: BannerRepository) = ClearBannersUseCase(repository)
    }
}
