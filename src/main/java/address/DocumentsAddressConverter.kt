package address

import com.jaldavex.feature.personalinformation.domain.model.PersonalInformation

/**
 * Builds the address block that the documents screens show from the user's personal information.
 */
class DocumentsAddressConverter {

    /**
     * Missing parts become empty strings; the additional line shows only when it has text. The
     * town line is the postcode followed by the city.
     */
    fun convert(personalInformation: PersonalInformation): DocumentsAddressViewState {
        val address = personalInformation.address
        val additionalStreet = address?.streetAddress2.orEmpty()
        return DocumentsAddressViewState(
            username = personalInformation.username.orEmpty(),
            addressStreet = address?.streetAddress.orEmpty(),
            isAdditionalStreetDisplayed = additionalStreet.isNotBlank(),
            addressAdditionalStreet = additionalStreet,
            addressTown = listOfNotNull(address?.postcode, address?.city)
                .filter { it.isNotBlank() }
                .joinToString(" "),
        )
    }

    data class DocumentsAddressViewState(
        val username: String,
        val addressStreet: String,
        val isAdditionalStreetDisplayed: Boolean,
        val addressAdditionalStreet: String,
        val addressTown: String,
    )
}
