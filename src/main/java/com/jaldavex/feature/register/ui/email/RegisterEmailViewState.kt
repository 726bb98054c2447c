/*
 * Register-email screen state: the email field's view state and whether Next is enabled, false by
 * default.
 */
package com.jaldavex.feature.register.ui.email

import com.jaldavex.compose.widget.email.EmailInputFieldViewState

data class RegisterEmailViewState(
    val fieldState: EmailInputFieldViewState = EmailInputFieldViewState(),
    val isNextButtonEnabled: Boolean = false,
)
