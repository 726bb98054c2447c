/*
 * Loads an address by id and, under a French regulation, keeps its city name and postal code only
 * if TownRepository confirms the pair, otherwise clearing both. Validation runs inside flatMap, so
 * it starts only after the fetch succeeds.
 */
package com.jaldavex.address.domain.usecase

import io.reactivex.Single
import app.places.GooglePlaceAddress
import regulation2.RegulationConfig
import repository.AddressRepository
import repository.TownRepository

class GetAddressByIdUseCase(
    private val addressRegulationBehavior: RegulationConfig,
    private val addressRepository: AddressRepository,
    private val townRepository: TownRepository
) {

    fun getAddressById(id: String): Single<GooglePlaceAddress> {
        return addressRepository.getAddress(id)
            .flatMap { address ->
                validate(address)
                    .map { isValid ->
                        if (isValid) address
                        else address.copy(cityName = null, postalCode = null)
                    }
            }

    }

    private fun validate(address: GooglePlaceAddress): Single<Boolean> {
        if (addressRegulationBehavior.isFrench.not()) return Single.just(true)
        val cityName = address.cityName
        val postalCode = address.postalCode
        // A missing city or postal code fails without a repository call. For example, "Paris" with
        // no postal code comes back with both fields null.
        return if (cityName == null || postalCode == null) {
            Single.just(false)
        } else {
            townRepository.validateTown(cityName, postalCode)
        }
    }
}
