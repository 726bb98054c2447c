/*
 * Events for the address fields, each tagged with its AddressPart: an edited value, dismissed
 * suggestions, or a suggestion picked by list index.
 */
package com.jaldavex.address.ui

import address.AddressPart
import androidx.compose.ui.text.input.TextFieldValue

sealed interface AddressFieldsEvent {
    data class ValueChanged(
        val part: AddressPart,
        val value: TextFieldValue,
    ) : AddressFieldsEvent

    data class SuggestionsDismissed(val part: AddressPart) : AddressFieldsEvent
    data class SuggestionSelected(val part: AddressPart, val index: Int) : AddressFieldsEvent
}
