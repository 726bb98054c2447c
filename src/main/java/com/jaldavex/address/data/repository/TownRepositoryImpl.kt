/*
 * Validates and searches towns, routing searches by country. French searches go to the town
 * service and are mapped to Town through the mapper. Any other country goes to place predictions,
 * with each label wrapped in a Town.
 */
package com.jaldavex.address.data.repository

import android.content.Context
import address.api.TownService
import com.jaldavex.address.data.helpers.PlacesAddressRepository
import repository.TownRepository
import io.reactivex.Single
import java.util.Locale
import mapper.TownMapper
import town.Town

class TownRepositoryImpl(
    appContext: Context,
    private val addressApiClient: TownService,
    private val townMapper: TownMapper,
    private val googlePlacesHelper: PlacesAddressRepository
) : TownRepository {

    init {
        googlePlacesHelper.initialize(context = appContext)
    }

    override fun validateTown(town: String, postalCode: String): Single<Boolean> {
        // Only the isOk flag of the service response reaches callers.
        return addressApiClient.validateCity(town, postalCode)
            .map { it.isOk }
    }

    override fun searchTowns(text: String, countryCode: String): Single<List<Town>> {
        // Locale.FRANCE.country is the upper-case ISO code and the comparison is exact, so a
        // lower-case code falls through to the places branch.
        return if (countryCode == Locale.FRANCE.country) {
            addressApiClient.getTowns(text)
                .map { townDtos -> townDtos.map { townMapper.map(it) } }
        } else {
            googlePlacesHelper.searchCityPredictions(text, countryCode)
                .map { predictions -> predictions.map { Town(it.label) } }
        }
    }
}
