/*
 * Immutable snapshot of the form: its fields and an overall validity flag.
 */
package com.jaldavex.address.ui

data class AddressFieldsViewState(
    val fields: List<TextAddressFieldViewStateHolder> = emptyList(),
    val isValid: Boolean = false,
)
