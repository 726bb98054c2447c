/*
 * Validates one address line and wraps the outcome in a ResultState.Result holding Ok(Unit) or
 * Err(TextFieldError). The checks run in a fixed order: an empty string reports missing data
 * before the character pattern is tried, and invalid characters are reported with a visible
 * message before length is considered.
 */
package com.jaldavex.address.domain.usecase

import android.content.Context
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import resources.AddressResources
import app.result.reactive.ResultState
import textfield.validation.TextFieldError

class ValidateAddressLineUseCase(
    private val appContext: Context,
) {

    operator fun invoke(
        text: String,
    ): ResultState {
        return when {
            text.isEmpty() -> ResultState.Result(
                result = Err(
                    TextFieldError(hasEnoughData = false),
                ),
            )

            !ValidateAddressCharactersUseCase.addressRegex.matches(text) -> ResultState.Result(
                result = Err(
                    TextFieldError(
                        displayMessage = true,
                        errorMessage = appContext.getString(AddressResources.addressInvalidCharactersError),
                    ),
                ),
            )

            // Length is checked last, so 51 allowed characters fail here with a TextFieldError
            // built from its defaults, while exactly 50 pass.
            text.length > ADDRESS_CHARACTER_LIMIT -> ResultState.Result(
                result = Err(
                    TextFieldError(),
                ),
            )

            else -> ResultState.Result(
                result = Ok(Unit),
            )
        }
    }

    companion object {
        const val ADDRESS_CHARACTER_LIMIT = 50
    }
}
