/*
 * Immutable snapshot of the login screen: username, password field, button enablement and loading,
 * focus requests, biometric switch and modal.
 */
package com.jaldavex.login

import androidx.compose.ui.text.input.ImeAction
import com.jaldavex.compose.widget.password.PasswordInputFieldViewState

/**
 * Defaults describe a blank form: login disabled, register enabled, no IME action, no focus
 * request.
 */
data class LoginViewState(
    val loginButtonEnabled: Boolean = false,
    val loginButtonLoading: Boolean = false,
    val registerButtonEnabled: Boolean = true,
    val imeAction: ImeAction = ImeAction.None,
    val username: String = "",
    val passwordViewState: PasswordInputFieldViewState = PasswordInputFieldViewState(),
    val biometricSwitchViewState: BiometricSwitchViewState = BiometricSwitchViewState(),
    val isFocusRequestedOnPassword: Boolean = false,
    val isFocusRequestedOnUsername: Boolean = false,
    val modalViewState: ModalViewState = ModalViewState()
)
