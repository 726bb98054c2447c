/*
 * Wraps the Places SDK client to offer address autocomplete, city autocomplete and a place lookup
 * that turns address components into a GooglePlaceAddress, each returned as an RxJava Single.
 * initialize must run first, because it sets the lateinit client and opens the first session
 * token. Both autocomplete calls send the current token. A place fetch ends the session by
 * swapping in a new token once it finishes, so suggestions and the lookup that follows them share
 * one token.
 */
package com.jaldavex.address.data.helpers

import android.content.Context
import com.jaldavex.sdk.android.task.toSingle
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import io.reactivex.Single
import app.places.GooglePlaceAddress
import app.places.GooglePlaceAddressPrediction
import app.places.GooglePlaceCityPrediction
import app.places.toAddressPrediction
import app.places.toCityPrediction
import regulation6.TelroTra

class PlacesAddressRepository(
    private val telroTra: TelroTra
) {

    /**
     * Set only by initialize; any search or fetch made before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var placesClient: PlacesClient
    /**
     * Shared by every request; null until initialize runs, then replaced whenever fetchAddressById
     * finishes.
     */
    private var sessionToken: AutocompleteSessionToken? = null

    // An empty code means the search is not restricted to a country
    private fun countryCode(telroTra: TelroTra) = when (telroTra) {
        TelroTra.COM -> ""
        TelroTra.FR -> "FR"
        TelroTra.PT -> "PT"
        TelroTra.PL -> "PL"
        TelroTra.CI -> "CI"
    }

    /**
     * Requests only the ID and address components, then maps the components through
     * toPlaceAddress.
     */
    fun fetchAddressById(placeId: String): Single<GooglePlaceAddress> {
        val request = FetchPlaceRequest.builder(
            placeId,
            listOf(
                Place.Field.ID,
                Place.Field.ADDRESS_COMPONENTS
            )
        )
            .setSessionToken(sessionToken)
            .build()
        return placesClient
            .fetchPlace(request)
            .toSingle()
            .map {
                (it as FetchPlaceResponse).place.addressComponents?.asList().toPlaceAddress()
            }
            .doOnEvent { _, _ ->
                sessionToken = AutocompleteSessionToken.newInstance()
            }
    }

    fun searchPredictions(query: String): Single<List<GooglePlaceAddressPrediction>> {
        // takeIf turns the empty code into null, so TelroTra.COM sends no country limit, while
        // TelroTra.FR limits results to "FR".
        val countryCode = countryCode(telroTra).takeIf { it.isNotEmpty() }
        val request = FindAutocompletePredictionsRequest.builder()
            .setCountry(countryCode)
            .setTypeFilter(TypeFilter.ADDRESS)
            .setSessionToken(sessionToken)
            .setQuery(query)
            .build()
        return placesClient
            .findAutocompletePredictions(request)
            .toSingle()
            .map { (it as FindAutocompletePredictionsResponse).autocompletePredictions.map { prediction -> prediction.toAddressPrediction() } }
    }

    fun searchCityPredictions(
        query: String,
        countryCode: String
    ): Single<List<GooglePlaceCityPrediction>> {
        // Unlike searchPredictions, the country is passed through exactly as the caller gives it
        // and does not depend on telroTra.
        val request = FindAutocompletePredictionsRequest.builder()
            .setCountry(countryCode)
            .setTypeFilter(TypeFilter.CITIES)
            .setSessionToken(sessionToken)
            .setQuery(query)
            .build()
        return placesClient
            .findAutocompletePredictions(request)
            .toSingle()
            .map { (it as FindAutocompletePredictionsResponse).autocompletePredictions.map { prediction -> prediction.toCityPrediction() } }
    }

    fun initialize(context: Context) {
        // The check skips initializing Places again when it is already set up; a new client and a
        // new token are still made on every call.
        if (!Places.isInitialized()) {
            // Initialize the SDK
            Places.initialize(context, "YOUR_PLACES_API_KEY")
        }
        placesClient = Places.createClient(context)
        sessionToken = AutocompleteSessionToken.newInstance()
    }

    /**
     * Each field takes the name of the first component whose types contain that type value, or an
     * empty string when nothing matches or the list is null.
     */
    fun List<AddressComponent>?.toPlaceAddress(): GooglePlaceAddress {
        val streetNumber = this
            ?.find { AddressComponentType.STREET_NUMBER.value in it.types }
            ?.name.orEmpty()
        val route = this
            ?.find { AddressComponentType.ROUTE.value in it.types }
            ?.name.orEmpty()
        val district = this
            ?.find { AddressComponentType.DISTRICT.value in it.types }
            ?.name.orEmpty()
        val locality = this
            ?.find { AddressComponentType.LOCALITY.value in it.types }
            ?.name.orEmpty()
        val postalCode = this
            ?.find { AddressComponentType.POSTAL_CODE.value in it.types }
            ?.name.orEmpty()
        // trim removes the joining space when a part is missing: "12" and "Main St" give "12 Main
        // St", a missing number gives "Main St", and if both are missing the result is an empty
        // string.
        return GooglePlaceAddress(
            address = "$streetNumber $route".trim(),
            district = district,
            cityName = locality,
            postalCode = postalCode
        )
    }
}
