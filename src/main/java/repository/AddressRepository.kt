package repository

import app.places.GooglePlaceAddress
import app.places.GooglePlaceAddressPrediction
import io.reactivex.Single

/**
 * Proposes addresses for the typed text and reads the full address of a chosen proposal.
 */
interface AddressRepository {
    fun searchAddresses(text: String): Single<List<GooglePlaceAddressPrediction>>
    fun getAddress(id: String): Single<GooglePlaceAddress>
}
