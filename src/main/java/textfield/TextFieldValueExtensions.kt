package textfield

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/**
 * The text as a field value with the cursor after its last character.
 */
fun String.toTextFieldValue(): TextFieldValue = TextFieldValue(text = this, selection = TextRange(length))
