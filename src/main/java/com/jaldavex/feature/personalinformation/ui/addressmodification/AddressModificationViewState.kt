/*
 * Immutable state for an address-change screen, holding the current address, editable field state,
 * and loading and modal flags.
 */
package com.jaldavex.feature.personalinformation.ui.addressmodification

import com.jaldavex.address.ui.AddressFieldsViewState
import visibility.Visibility

/**
 * With every property defaulted, the no-argument constructor gives an empty state where
 * currentAddress2 is Gone and both flags are false.
 */
data class AddressModificationViewState(
    val currentAddress: String = "",
    val currentAddress2: Visibility<String> = Visibility.Gone,
    val currentCity: String = "",
    val addressFieldsViewState: AddressFieldsViewState = AddressFieldsViewState(),
    val isAddressModificationButtonLoading: Boolean = false,
    val isModalDisplayed: Boolean = false,
)
