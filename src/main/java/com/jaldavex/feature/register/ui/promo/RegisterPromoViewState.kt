/*
 * Promo step screen state: the input field, a loading flag and whether Next is enabled, all
 * defaulting to empty or false.
 */
package com.jaldavex.feature.register.ui.promo

import com.jaldavex.feature.register.ui.RegisterInputFieldViewState

data class RegisterPromoViewState(
    val inputFieldViewState: RegisterInputFieldViewState = RegisterInputFieldViewState(),
    val isLoading: Boolean = false,
    val isNextButtonEnabled: Boolean = false
)
