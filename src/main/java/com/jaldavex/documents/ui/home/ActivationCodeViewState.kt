/*
 * Holds whether the activation code input shows, the typed text, and the button state, which
 * starts disabled.
 */
package com.jaldavex.documents.ui.home

import com.jaldavex.tactics.buttons.ButtonViewState

internal data class ActivationCodeViewState(
    val display: Boolean = false,
    val text: String = "",
    val buttonViewState: ButtonViewState = ButtonViewState(enabled = false),
)
