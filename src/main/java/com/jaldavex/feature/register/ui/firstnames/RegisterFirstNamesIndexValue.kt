/*
 * Pairs a field index with its new text value for updateFieldValue.
 */
package com.jaldavex.feature.register.ui.firstnames

import androidx.compose.ui.text.input.TextFieldValue

data class RegisterFirstNamesIndexValue(
    val index: Int,
    val textFieldValue: TextFieldValue
)
