/*
 * Forwards only the plain text of a new annotated string as a TextFieldValue, which drops its
 * styles, and always returns true.
 */
package com.jaldavex.tactics.inputfields

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue

internal class TextValueChangeHandler(
    private val onValueChange: (TextFieldValue) -> Unit
) : (AnnotatedString) -> Boolean {
    override fun invoke(it: AnnotatedString): Boolean {
        onValueChange(TextFieldValue(text = it.text))
        return true
    }
}
