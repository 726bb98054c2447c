/*
 * Validates that an Address has street, city and postcode, then saves it through the gateway.
 */
package regulation3

import com.jaldavex.core.address.domain.model.Address
import io.reactivex.Completable
import personalinformation.PersonalInformationGateway

class AddressUpdater(private val repository: PersonalInformationGateway) {
    fun updateAddress(address: Address): Completable {
        // A null field throws IllegalArgumentException at call time, so saveAddress is never
        // reached and no Completable is returned.
        requireNotNull(address.streetAddress)
        requireNotNull(address.city)
        requireNotNull(address.postcode)

        return repository.saveAddress(address)
    }
}
