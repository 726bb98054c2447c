/*
 * One-shot commands from the keyboard view model to its view: change focus, enable or disable
 * keys, or replace the content of the text field.
 */
package com.jaldavex.galsavex.core.ui.widget.keyboard

import androidx.compose.ui.text.input.TextFieldValue

internal sealed class KeyboardEffect {
    object RequestFocus : KeyboardEffect()
    object ClearFocus : KeyboardEffect()
    object DisableKeys : KeyboardEffect()
    object EnableKeys : KeyboardEffect()
    data class SetTextField(val value: TextFieldValue) : KeyboardEffect()
}
