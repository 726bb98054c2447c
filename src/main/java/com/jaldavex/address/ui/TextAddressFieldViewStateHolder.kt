/*
 * Describes the UI state of one address text field, either plain or with autocomplete suggestions.
 * Both variants expose a TextAddressFieldViewState, so callers can read text, validation and focus
 * without checking the variant. The plain variant returns itself, and the autocomplete variant
 * wraps one.
 */
package com.jaldavex.address.ui

import androidx.compose.ui.text.input.TextFieldValue
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.ValidationMessage
import app.immutable.ValidationMessages
import kotlinx.collections.immutable.persistentListOf
import address.AddressPart
import resources.AddressResources

sealed interface TextAddressFieldViewStateHolder {

    val textAddressFieldViewState: TextAddressFieldViewState

    data class TextAddressFieldViewState(
        val addressPart: AddressPart = AddressPart.ADDRESS,
        val placeholderResId: Int = AddressResources.addressPlaceholder,
        val textFieldValue: TextFieldValue = TextFieldValue(),
        val inputFieldState: InputFieldState = InputFieldState.DEFAULT,
        val validationMessages: ValidationMessages<ValidationMessage> = persistentListOf(),
        val initialFocus: Boolean = false,

        val customInputType: NumericInputType? = null,

        val mask: String? = null,
        val progressivePlaceholderResId: Int = AddressResources.addressProgressivePlaceholder,
        val automationTag: String? = null
    ) : TextAddressFieldViewStateHolder {
        /**
         * Returning this makes the plain variant its own inner state, so a copy of it also yields
         * the copied values here.
         */
        override val textAddressFieldViewState: TextAddressFieldViewState get() = this
    }

    /**
     * Has its own automationTag besides the one inside textAddressFieldViewState, and the two are
     * set separately.
     */
    data class AutocompleteAddressFieldViewState(
        override val textAddressFieldViewState: TextAddressFieldViewState = TextAddressFieldViewState(),
        val suggestions: ValidationMessages<String> = persistentListOf(),
        val suggestionsExpanded: Boolean = false,
        val automationTag: String? = null
    ) : TextAddressFieldViewStateHolder

    /**
     * NUMERIC is the only value; customInputType is null when no custom type applies.
     */
    enum class NumericInputType {
        NUMERIC
    }
}
