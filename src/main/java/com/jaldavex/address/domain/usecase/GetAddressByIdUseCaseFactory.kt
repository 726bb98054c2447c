/*
 * Produces GetAddressByIdUseCase instances for the injection framework. create only stores the
 * three providers, so nothing is resolved until get runs.
 */
package com.jaldavex.address.domain.usecase

import inject.Factory
import provider.Provider
import regulation2.RegulationConfig
import repository.AddressRepository
import repository.TownRepository

internal class GetAddressByIdUseCaseFactory(
    private val addressRegulationBehaviorProvider: Provider<RegulationConfig>,
    private val addressRepositoryProvider: Provider<AddressRepository>,
    private val townRepositoryProvider: Provider<TownRepository>,
) : Factory<GetAddressByIdUseCase> {
    /**
     * Resolves the regulation config, address repository and town repository in that order on
     * every call, so each call returns a distinct use case.
     */
    override fun get(): GetAddressByIdUseCase = newInstance(
        addressRegulationBehaviorProvider.get(),
        addressRepositoryProvider.get(),
        townRepositoryProvider.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            addressRegulationBehavior: Provider<RegulationConfig>,
            addressRepository: Provider<AddressRepository>,
            townRepository: Provider<TownRepository>,
        ): GetAddressByIdUseCaseFactory {
            return GetAddressByIdUseCaseFactory(
                addressRegulationBehavior, addressRepository, townRepository
            )
        }

        // Lets callers that already hold resolved dependencies build the use case directly,
        // without providers. The argument order must match the constructor: regulation config,
        // address repository, then town repository.
        fun newInstance(
            addressRegulationBehavior: RegulationConfig,
            addressRepository: AddressRepository,
            townRepository: TownRepository,
        ): GetAddressByIdUseCase {
            return GetAddressByIdUseCase(
                addressRegulationBehavior, addressRepository, townRepository
            )
        }
    }
}
