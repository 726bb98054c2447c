package com.jaldavex.feature.register.ui.username

import androidx.compose.ui.text.input.TextFieldValue

/**
 * What the username screen sends its view model: a field edit, a picked suggestion, or Continue.
 */
sealed interface RegisterUsernameAction {
    data class TextChanged(val value: TextFieldValue) : RegisterUsernameAction
    data class SuggestionSelected(val suggestion: String) : RegisterUsernameAction
    data object Continue : RegisterUsernameAction
}
