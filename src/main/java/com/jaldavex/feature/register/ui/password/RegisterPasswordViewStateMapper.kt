/*
 * Turns a password validation result into the password screen's state.
 */
package com.jaldavex.feature.register.ui.password

import com.jaldavex.compose.widget.password.PasswordValidationStateMapper
import password.validation.PasswordValidationResult

public class RegisterPasswordViewStateMapper(
  private val passwordInputFieldViewStateConverter: PasswordValidationStateMapper,
) {
  /**
   * The next button is enabled exactly when result.isValid is true, and the field state comes from
   * the widget mapper.
   */
  public fun map(result: PasswordValidationResult): RegisterPasswordViewState =
      RegisterPasswordViewState(result.isValid, passwordInputFieldViewStateConverter.map(result))
}
