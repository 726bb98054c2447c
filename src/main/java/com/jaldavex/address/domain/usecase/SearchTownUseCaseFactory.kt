/*
 * Creates SearchTownUseCase for the injection framework. get resolves the TownRepository provider
 * on every call and passes it to newInstance, while the static create merely stores the provider.
 */
package com.jaldavex.address.domain.usecase

import inject.Factory
import provider.Provider
import repository.TownRepository

internal class SearchTownUseCaseFactory(private val townRepositoryProvider: Provider<TownRepository>) :
    Factory<SearchTownUseCase> {
    override fun get(): SearchTownUseCase = newInstance(townRepositoryProvider.get())

    companion object {
        @JvmStatic
        fun create(townRepository: Provider<TownRepository>): SearchTownUseCaseFactory {
            return SearchTownUseCaseFactory(townRepository)
        }

        fun newInstance(townRepository: TownRepository): SearchTownUseCase {
            return SearchTownUseCase(townRepository)
        }
    }
}
