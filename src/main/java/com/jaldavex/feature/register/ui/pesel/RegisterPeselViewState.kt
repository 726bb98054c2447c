/*
 * Holds the PESEL screen's field state and next-button flag, with the button disabled by default.
 */
package com.jaldavex.feature.register.ui.pesel

import com.jaldavex.feature.register.ui.RegisterInputFieldViewState

data class RegisterPeselViewState(
    val inputFieldViewState: RegisterInputFieldViewState = RegisterInputFieldViewState(),
    val isNextButtonEnabled: Boolean = false,
)
