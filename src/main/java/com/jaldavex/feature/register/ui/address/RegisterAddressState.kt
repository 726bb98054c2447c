package com.jaldavex.feature.register.ui.address

import com.jaldavex.address.ui.AddressFieldsViewState

/**
 * The register address step shows the address fields' state as it is.
 */
data class RegisterAddressState(
    val addressFieldsState: AddressFieldsViewState,
) {
    fun withAddressFields(addressFieldsState: AddressFieldsViewState) =
        copy(addressFieldsState = addressFieldsState)
}
