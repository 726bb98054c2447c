/*
 * Click handler for a text field's end decoration. It runs the given callback first, then hides
 * the software keyboard when a controller is present.
 */
package com.jaldavex.admin.ui

import androidx.compose.ui.platform.SoftwareKeyboardController

internal class EndDecorationClickHandler(
    private val endDecorationCallback: () -> Unit,
    private val keyboardController: SoftwareKeyboardController?,
) : () -> Unit {
    override fun invoke() {
        endDecorationCallback()
        keyboardController?.hide()
    }
}
