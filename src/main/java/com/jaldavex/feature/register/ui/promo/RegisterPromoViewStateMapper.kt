/*
 * Turns the reactive promo code check state and the current text field value into a
 * RegisterPromoViewState. Control flows down a chain: toViewState branches on pending versus
 * finished, resultToViewState on success versus failure, and errorToViewState on the error type.
 * The entered text is carried unchanged into every state produced. The mapper holds no state apart
 * from the converter used for error text. Only a successful check enables the Next button.
 */
package com.jaldavex.feature.register.ui.promo

import androidx.compose.ui.text.input.TextFieldValue
import com.jaldavex.feature.register.ui.RegisterInputFieldViewState
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.promocode.ui.ErrorTypeConverter
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.InputFieldStepStatus
import com.github.michaelbull.result.Result
import app.promo.model.PromoCheckError
import app.promo.model.PromoCheckSuccess
import app.promo.model.PromoError
import state.StringResource
import app.result.reactive.ResultState
import kotlinx.collections.immutable.persistentListOf

class RegisterPromoViewStateMapper(
    private val errorTypeConverter: ErrorTypeConverter
){
    /**
     * Pending yields a loading state with no messages and Next disabled, keeping the typed text
     * visible while the check runs.
     */
    fun toViewState(validation: ResultState, textFieldValue: TextFieldValue): RegisterPromoViewState {
        // The finished result is cast without a check to the promo result type, so any ResultState
        // passed in must come from a promo check.
        return when (validation) {
            is ResultState.Pending -> RegisterPromoViewState(
                inputFieldViewState = RegisterInputFieldViewState(
                    value = textFieldValue
                ),
                isLoading = true
            )
            is ResultState.Result -> resultToViewState(
                result = validation.result as Result<PromoCheckSuccess, PromoError>,
                textFieldValue = textFieldValue
            )
        }
    }

    private fun resultToViewState(
        result: Result<PromoCheckSuccess, PromoError>,
        textFieldValue: TextFieldValue
    ): RegisterPromoViewState {
        // Success shows a single positive message and is the only branch that sets
        // isNextButtonEnabled to true.
        return if (result.isOk) {
            RegisterPromoViewState(
                inputFieldViewState = RegisterInputFieldViewState(
                    value = textFieldValue,
                    validationMessages = persistentListOf(
                        RegisterInputFieldViewState.ValidationMessage(
                            text = StringResource.Singular(
                                RegisterStrings.validCodeMessage
                            ),
                            style = InputFieldStepStatus.POSITIVE
                        )
                    )
                ),
                isLoading = false,
                isNextButtonEnabled = true
            )
        } else {
            errorToViewState(
                error = result.error,
                textFieldValue = textFieldValue
            )
        }
    }

    private fun errorToViewState(
        error: PromoError,
        textFieldValue: TextFieldValue
    ): RegisterPromoViewState {
        // NO_VALUE leaves the field in its default state with no message; every other error type
        // marks the field ERROR and shows the converter's text, built from that type and the
        // entered text.
        return when (error.type) {
            PromoCheckError.NO_VALUE -> RegisterPromoViewState(
                inputFieldViewState = RegisterInputFieldViewState(
                    value = textFieldValue
                ),
                isLoading = false
            )
            else -> RegisterPromoViewState(
                inputFieldViewState = RegisterInputFieldViewState(
                    inputFieldState = InputFieldState.ERROR,
                    value = textFieldValue,
                    validationMessages = persistentListOf(
                        RegisterInputFieldViewState.ValidationMessage(
                            text = errorTypeConverter.toFormattedError(error.type, textFieldValue.text),
                            style = InputFieldStepStatus.ERROR
                        )
                    )
                ),
                isLoading = false
            )
        }
    }
}
