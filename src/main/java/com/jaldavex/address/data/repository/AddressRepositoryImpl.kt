/*
 * Serves address suggestions and lookups by id through the places helper, which each instance
 * initializes with the context at construction. Suggestion search is gated by the Google Places
 * feature flip, but lookups by id are not.
 */
package com.jaldavex.address.data.repository

import android.content.Context
import com.jaldavex.address.data.helpers.PlacesAddressRepository
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import repository.AddressRepository
import io.reactivex.Single

class AddressRepositoryImpl(
    appContext: Context,
    private val googlePlacesHelper: PlacesAddressRepository,
    private val featureFlipManager: FeatureFlipManager
) : AddressRepository {

    init {
        googlePlacesHelper.initialize(context = appContext)
    }

    /**
     * With the flip off, takeIf gives null and the elvis returns Single.just(emptyList()) without
     * ever calling the helper, so callers always get a Single.
     */
    override fun searchAddresses(text: String) =
        googlePlacesHelper.takeIf { featureFlipManager.googlePlaces.isEnabled() }
            ?.searchPredictions(text)
            ?.map {
                // No suggestions once the first prediction already matches the typed text
                if (it.isNotEmpty() &&
                    it.first().matchesQuery(text)
                ) {
                    emptyList()
                } else {
                    it
                }
            }
            ?: Single.just(emptyList())

    override fun getAddress(id: String) = googlePlacesHelper.fetchAddressById(id)
}
