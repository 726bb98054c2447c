package com.jaldavex.feature.register.ui

import androidx.compose.ui.text.input.TextFieldValue

/**
 * What a one-field registration step sends to its view model: the field's text changed, or the
 * user asked to go on (the step then validates and submits the field).
 */
sealed interface RegisterSingleFieldViewAction {
    data class TextChangedAction(val textFieldValue: TextFieldValue) : RegisterSingleFieldViewAction

    data object ClearErrorAction : RegisterSingleFieldViewAction
}
