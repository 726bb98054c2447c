/*
 * Describes one limit input field and its optional progress indicator. The field has its limit
 * type, text, input state, end icon, error message and pending-limit message. The indicator has
 * remaining text and a percentage.
 */
package com.jaldavex.limits.ui

import androidx.annotation.DrawableRes
import androidx.compose.ui.text.input.TextFieldValue
import com.jaldavex.tactics.inputfields.InputFieldState
import config.ResourceIds
import app.limits2.LimitType

data class LimitViewState(
    val type: LimitType? = null,

    val fieldPlaceholder: String = "",
    val fieldValue: TextFieldValue = TextFieldValue(),
    val fieldState: InputFieldState = InputFieldState.DEFAULT,
    @DrawableRes val fieldEndIcon: Int = ResourceIds.defaultFieldEndIcon,
    val fieldErrorMessage: String = "",
    val fieldPendingLimitMessage: String = "",

    val progressVisible: Boolean = false,
    val progressRemainingText: String = "",
    val progressInPercentage: Int = 0
)
