package com.jaldavex.login.forgotpassword

import com.jaldavex.compose.widget.email.EmailInputFieldViewState

/**
 * Defaults give a disabled, non-loading button, no bottom sheet action, and default sheet and
 * email field states; null means the sheet button has no action.
 */
data class ForgotPasswordRequestViewState(
    val isButtonEnabled: Boolean = false,
    val isButtonLoading: Boolean = false,
    val bottomSheetButtonAction: ForgotPasswordRequestViewModel.Action? = null,
    val bottomSheetViewState: ForgotPasswordBottomSheetViewState = ForgotPasswordBottomSheetViewState(),
    val emailInputFieldViewState: EmailInputFieldViewState = EmailInputFieldViewState(),
)
