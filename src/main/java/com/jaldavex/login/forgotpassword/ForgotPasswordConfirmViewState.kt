/*
 * Immutable screen state for confirming a new password: the submit button's enabled and loading
 * flags, the action tied to the bottom sheet's button, the sheet's state and the password field's
 * state.
 */
package com.jaldavex.login.forgotpassword

import com.jaldavex.compose.widget.password.PasswordInputFieldViewState

data class ForgotPasswordConfirmViewState(
    val isButtonEnabled: Boolean = false,
    val isButtonLoading: Boolean = false,
    val bottomSheetButtonAction: ForgotPasswordConfirmViewModel.Action? = null,
    val bottomSheetViewState: ForgotPasswordBottomSheetViewState = ForgotPasswordBottomSheetViewState(),
    val passwordInputFieldViewState: PasswordInputFieldViewState = PasswordInputFieldViewState(),
)
