/*
 * Copy-based updates to AddressFieldsViewState: each function maps over fields, rewrites only the
 * matching holders and returns a new state via copy. Suggestion helpers touch only autocomplete
 * holders, while validation and value updates reach both holder kinds, for autocomplete ones
 * through the nested textAddressFieldViewState.
 */
package com.jaldavex.address.ui

import address.AddressPart
import androidx.compose.ui.text.input.TextFieldValue
import com.jaldavex.address.ui.TextAddressFieldViewStateHolder.TextAddressFieldViewState
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.InputFieldStepStatus
import com.jaldavex.tactics.inputfields.ValidationMessage
import com.github.michaelbull.result.mapBoth
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.result.reactive.ResultState
import textfield.validation.TextFieldError

/**
 * A field matches only when it is an autocomplete holder for the given part; an empty list
 * collapses the dropdown and any non-empty list opens it, e.g. two suggestions give
 * suggestionsExpanded = true.
 */
fun AddressFieldsViewState.withSuggestions(part: AddressPart, suggestions: ImmutableList<String>): AddressFieldsViewState {
    return copy(fields = fields.map { field ->
        if (field !is TextAddressFieldViewStateHolder.AutocompleteAddressFieldViewState || field.textAddressFieldViewState.addressPart != part) {
            field
        } else {
            field.copy(
                suggestions = suggestions,
                suggestionsExpanded = suggestions.isNotEmpty(),
            )
        }
    })
}

/**
 * Unlike withSuggestions, this ignores AddressPart and empties and collapses every autocomplete
 * field at once.
 */
fun AddressFieldsViewState.clearSuggestions(): AddressFieldsViewState {
    return copy(fields = fields.map { field ->
        if (field !is TextAddressFieldViewStateHolder.AutocompleteAddressFieldViewState) {
            field
        } else {
            field.copy(
                suggestions = persistentListOf(),
                suggestionsExpanded = false,
            )
        }
    })
}

/**
 * Only fields whose addressPart equals part change; autocomplete holders get the result applied to
 * their nested text state, so their suggestions stay as they were.
 */
fun AddressFieldsViewState.updateValidation(
    part: AddressPart,
    resultState: ResultState?
): AddressFieldsViewState {
    return copy(fields = fields.map { field ->
        if (field.textAddressFieldViewState.addressPart != part) {
            field
        } else {
            when (field) {
                is TextAddressFieldViewStateHolder.TextAddressFieldViewState -> field.applyValidation(
                    resultState
                )

                is TextAddressFieldViewStateHolder.AutocompleteAddressFieldViewState -> {
                    field.copy(textAddressFieldViewState = field.textAddressFieldViewState.applyValidation(resultState))
                }
            }
        }
    })
}

/**
 * Success and null both reset to DEFAULT with no messages, Pending shows VALIDATING, and any
 * failure sets ERROR. A failure whose error is not a TextFieldError, has displayMessage false, or
 * has no errorMessage still sets ERROR, but with an empty message list.
 */
private fun TextAddressFieldViewState.applyValidation(resultState: ResultState?): TextAddressFieldViewState {
    return when (resultState) {
        is ResultState.Result -> resultState.result.mapBoth(
            success = {
                copy(
                    inputFieldState = InputFieldState.DEFAULT,
                    validationMessages = persistentListOf(),
                )
            },
            failure = { error ->
                copy(
                    inputFieldState = InputFieldState.ERROR,
                    // Only errors meant to be displayed produce a message
                    validationMessages = (error as? TextFieldError)?.takeIf { it.displayMessage }?.errorMessage?.let { errorMessage ->
                        persistentListOf(
                            ValidationMessage(errorMessage, InputFieldStepStatus.ERROR)
                        )
                    } ?: persistentListOf(),
                )
            },
        )

        is ResultState.Pending -> copy(
            inputFieldState = InputFieldState.VALIDATING,
            validationMessages = persistentListOf(),
        )

        // A null state means no validation result exists, so the field is cleared just as on
        // success.
        null -> copy(
            inputFieldState = InputFieldState.DEFAULT,
            validationMessages = persistentListOf(),
        )
    }
}

/**
 * Each field takes the value from the first pair naming its part, so a repeated part uses its
 * first entry; parts with no pair, or with a null value, keep their current text.
 */
fun AddressFieldsViewState.updateValues(vararg values: Pair<AddressPart, TextFieldValue?>) =
    copy(fields = fields.map { textAddressFieldViewStateHolder ->
        val (_, value) = values.find {
            textAddressFieldViewStateHolder.textAddressFieldViewState.addressPart == it.first
        } ?: return@map textAddressFieldViewStateHolder

        if (value != null) textAddressFieldViewStateHolder.withValue(value)
        else textAddressFieldViewStateHolder
    })

/**
 * For autocomplete holders only the nested text value changes, so suggestions and expansion
 * survive an edit.
 */
private fun TextAddressFieldViewStateHolder.withValue(value: TextFieldValue) = when (this) {
    is TextAddressFieldViewStateHolder.TextAddressFieldViewState -> {
        copy(textFieldValue = value)
    }

    is TextAddressFieldViewStateHolder.AutocompleteAddressFieldViewState -> {
        copy(textAddressFieldViewState = textAddressFieldViewState.copy(textFieldValue = value))
    }
}
