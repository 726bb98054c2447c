/*
 * Checks address text against the regulation's pattern and length range, taking the first matching
 * branch of a when in order: minimum length, then pattern, then range.
 */
package com.jaldavex.address.domain.usecase

import android.content.Context
import com.jaldavex.sdk.extension.isFalse
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import regulation2.RegulationConfig
import resources.AddressResources
import app.result.reactive.ResultState
import textfield.validation.TextFieldError

/**
 * Validates the address against the regulation's pattern and length range.
 * No state is returned while the text is shorter than the minimum length.
 */
class ValidateAddressUseCase(
    private val appContext: Context,
    private val addressRegulationBehavior: RegulationConfig,
) {
    /**
     * Read once at construction, so the use case keeps the pattern it was built with.
     */
    private val regex = addressRegulationBehavior.pattern

    fun validate(text: String) = when {
        // Checked before the pattern, so short text with bad characters still yields null. With no
        // range the minimum is 0 and this branch is never taken.
        text.length < (addressRegulationBehavior.lengthRange?.first ?: 0) -> {
            null
        }
        regex?.matches(text).isFalse() -> {
            ResultState.Result(
                Err(
                    TextFieldError(
                        displayMessage = true,
                        errorMessage = appContext.getString(AddressResources.addressInvalidCharactersError),
                    )
                )
            )
        }
        // Passes when no range is set or the range holds the length. For example, with range
        // 3..50, a matching 60-character text falls to the default error.
        addressRegulationBehavior.lengthRange?.contains(text.length) != false -> {
            ResultState.Result(Ok(Unit))
        }
        else -> {
            ResultState.Result(
                Err(
                    TextFieldError()
                )
            )
        }
    }
}
