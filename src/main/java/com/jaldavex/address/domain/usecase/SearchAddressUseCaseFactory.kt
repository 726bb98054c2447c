/*
 * Builds SearchAddressUseCase for the injection framework. get resolves the AddressRepository
 * provider on each call and passes it to newInstance, while the static create only wraps a
 * provider for later resolution.
 */
package com.jaldavex.address.domain.usecase

import inject.Factory
import provider.Provider
import repository.AddressRepository

internal class SearchAddressUseCaseFactory(
    private val addressRepositoryProvider: Provider<AddressRepository>,
) : Factory<SearchAddressUseCase> {
    override fun get(): SearchAddressUseCase = newInstance(addressRepositoryProvider.get())

    companion object {
        @JvmStatic
        fun create(addressRepository: Provider<AddressRepository>): SearchAddressUseCaseFactory {
            return SearchAddressUseCaseFactory(addressRepository)
        }

        fun newInstance(addressRepository: AddressRepository): SearchAddressUseCase {
            return SearchAddressUseCase(addressRepository)
        }
    }
}
