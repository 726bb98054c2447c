package com.jaldavex.promocode.ui

import androidx.compose.ui.text.input.TextFieldValue
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.InputFieldStepStatus
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import state.StringResource

/**
 * The promo code screen: an empty enabled field with Add disabled, no loader and no success view
 * until the view model and the redemption reducer change them.
 */
data class PromoCodeViewState(
    val inputFieldViewState: InputFieldViewState = InputFieldViewState(),
    val isAddButtonEnabled: Boolean = false,
    val isLoading: Boolean = false,
    val successViewState: SuccessViewState = SuccessViewState(),
) {
    data class InputFieldViewState(
        val value: TextFieldValue = TextFieldValue(),
        val inputFieldState: InputFieldState = InputFieldState.DEFAULT,
        val validationMessages: ImmutableList<ValidationMessage> = persistentListOf(),
    )

    /**
     * Keeps the text as a StringResource; the input view resolves it when drawing.
     */
    data class ValidationMessage(val text: StringResource, val style: InputFieldStepStatus)

    /**
     * amount is already formatted for display.
     */
    data class SuccessViewState(
        val isVisible: Boolean = false,
        val amount: String = "",
        val isFreebet: Boolean = false,
    )
}
