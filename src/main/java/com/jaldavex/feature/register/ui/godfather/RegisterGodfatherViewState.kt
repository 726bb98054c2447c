/*
 * Immutable screen state for the referral-code step; by default it is not loading and Next is
 * disabled.
 */
package com.jaldavex.feature.register.ui.godfather

import com.jaldavex.feature.register.ui.RegisterInputFieldViewState

data class RegisterGodfatherViewState(
    val inputFieldViewState: RegisterInputFieldViewState = RegisterInputFieldViewState(),
    val isLoading: Boolean = false,
    val isNextButtonEnabled: Boolean = false,
)
