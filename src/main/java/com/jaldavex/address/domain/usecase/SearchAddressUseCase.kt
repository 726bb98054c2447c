/*
 * Fetches address predictions only for text of at least three characters. Two-character input such
 * as "ab", or a null repository result, gives an empty list.
 */
package com.jaldavex.address.domain.usecase

import io.reactivex.Single
import app.places.GooglePlaceAddressPrediction
import repository.AddressRepository

class SearchAddressUseCase(private val addressRepository: AddressRepository) {

    fun search(text: String): Single<List<GooglePlaceAddressPrediction>> {
        return if (text.length >= 3) {
            addressRepository.searchAddresses(text) ?: Single.just(emptyList())
        } else {
            Single.just(emptyList())
        }
    }
}
