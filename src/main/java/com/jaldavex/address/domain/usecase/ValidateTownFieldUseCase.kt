/*
 * Validates the town text field against the town the user selected, returning a ResultState.Result
 * with Ok(Unit) or Err(TextFieldError). Unlike the address line check, the character pattern is
 * tested before emptiness. Text passes only when it equals, ignoring case, the label
 * FormatTownUseCase builds for the given town.
 */
package com.jaldavex.address.domain.usecase

import android.content.Context
import com.jaldavex.sdk.extension.isTrue
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import resources.AddressResources
import app.result.reactive.ResultState
import textfield.validation.TextFieldError
import town.Town

class ValidateTownFieldUseCase(
    private val appContext: Context,
    private val getTownLabelUseCase: FormatTownUseCase,
) {

    operator fun invoke(
        text: String,
        town: Town?,
    ): ResultState {
        // This is null when town is null, and the equality check below then yields null rather
        // than true or false.
        val townName = town?.let { getTownLabelUseCase.format(it) }

        return if (!ValidateAddressCharactersUseCase.addressRegex.matches(text)) {
            ResultState.Result(
                result = Err(
                    TextFieldError(
                        displayMessage = true,
                        errorMessage = appContext.getString(AddressResources.addressInvalidCharactersError),
                    ),
                ),
            )
        } else {
            when {
                // This case is reached only after the pattern check has passed. It reports missing
                // data rather than showing a message.
                text.isEmpty() -> ResultState.Result(
                    result = Err(TextFieldError(hasEnoughData = false)),
                )

                // The text is only valid when it matches the label of the selected town
                townName?.equals(text, ignoreCase = true).isTrue() -> ResultState.Result(
                    result = Ok(Unit),
                )

                else -> ResultState.Result(
                    result = Err(
                        TextFieldError(),
                    ),
                )
            }
        }
    }

    private companion object
}
