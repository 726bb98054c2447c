/*
 * Wraps a String as an AnnotatedString, or as a TextFieldValue with the cursor placed after its
 * last character.
 */
package app.compose.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

fun String.toAnnotatedString(): AnnotatedString = AnnotatedString(this)
fun String.toTextFieldValue(): TextFieldValue = TextFieldValue(this, TextRange(length))
