/*
 * Holds everything the password field displays, with defaults for an empty, hidden field that has
 * no messages. The toggle label is computed from isPasswordVisible rather than stored, so it
 * always matches the visibility flag.
 */
package com.jaldavex.compose.widget.password

import androidx.annotation.StringRes
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.ValidationMessage
import config.ResourceIds
import app.immutable.ValidationMessages
import kotlinx.collections.immutable.persistentListOf

data class PasswordInputFieldViewState(
    val text: String = "",
    val isPasswordVisible: Boolean = false,
    val validationMessages: ValidationMessages<ValidationMessage> = persistentListOf(),
    val fieldState: InputFieldState = InputFieldState.DEFAULT
) {

    /**
     * Yields a string resource ID rather than text.
     */
    @get:StringRes
    val toggleLabelRes: Int
        get() = if (isPasswordVisible) {
            ResourceIds.passwordVisibleToggleLabel
        } else {
            ResourceIds.passwordHiddenToggleLabel
        }
}
