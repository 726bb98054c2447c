/*
 * Wraps a new annotated string in a TextFieldValue that keeps its annotations, forwards it, and
 * always reports the change as handled.
 */
package com.jaldavex.tactics.inputfields

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue

internal class TextFieldValueChangeHandler(
    private val onValueChange: (TextFieldValue) -> Unit
) : (AnnotatedString) -> Boolean {
    override fun invoke(it: AnnotatedString): Boolean {
        onValueChange(TextFieldValue(annotatedString = it))
        return true
    }
}
