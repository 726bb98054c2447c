/*
 * Converts addresses both ways between the dto and the domain Address, renaming each field one to
 * one; a null dto reads back as a null Address.
 */
package app.gender

import com.jaldavex.core.address.data.dto.AddressDto
import com.jaldavex.core.address.domain.model.Address
import com.jaldavex.feature.personalinformation.data.api.dto.AddressRequestDto
import javax.inject.Inject

class AddressMapper @Inject constructor() {
    fun mapAddress(dto: AddressDto?): Address? = dto?.let {
        Address(
            streetAddress = it.addressLine1,
            streetAddress2 = it.addressLine2,
            postcode = it.postalCode,
            city = it.city,
        )
    }

    /**
     * Null domain fields become empty strings here, so an Address whose city is null is sent as
     * city = "".
     */
    fun mapAddressRequest(address: Address): AddressRequestDto = AddressRequestDto(
        addressLine1 = address.streetAddress ?: "",
        addressLine2 = address.streetAddress2 ?: "",
        postalCode = address.postcode ?: "",
        city = address.city ?: "",
    )
}
