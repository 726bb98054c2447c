/*
 * Immutable display state for a stake input field; every property has a default, so the text value
 * starts empty, the currency symbol hidden, the freebet icon gone and alpha fully opaque.
 */
package com.jaldavex.galsavex.core.ui.widget.stakefield

import androidx.compose.ui.text.input.TextFieldValue
import com.jaldavex.tactics.inputfields.InputFieldState
import state.VisibilityState

data class StakeFieldViewState(
    val endIcon: Int? = null,
    val placeHolder: String = "",
    val currencySymbol: TextColorViewState = TextColorViewState(visible = false),
    val inputFieldState: InputFieldState = InputFieldState.DEFAULT,
    val textFieldValue: TextFieldValue = TextFieldValue(),
    val freebetIcon: VisibilityState = VisibilityState.Gone,
    val alpha: Float = 1f,
)
