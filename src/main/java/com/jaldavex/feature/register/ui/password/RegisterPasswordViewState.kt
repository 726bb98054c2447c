/*
 * Holds the password screen's UI state; by default the next button is disabled.
 */
package com.jaldavex.feature.register.ui.password

import com.jaldavex.compose.widget.password.PasswordInputFieldViewState

public data class RegisterPasswordViewState(
  public val isNextButtonEnabled: Boolean = false,
  public val passwordInputFieldViewState: PasswordInputFieldViewState = PasswordInputFieldViewState(),
)
