package com.jaldavex.address.domain.usecase

import android.content.Context
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import resources.AddressResources
import textfield.validation.TextFieldError

/**
 * The validation of the length of the address takes the regex operated during the characters validation
 * check has to fail when the regex fails
 */
class ValidateAddressLengthUseCase(private val appContext: Context) {
    /**
     * Characters are checked first, so text with a bad character reports that error even when it
     * is also too long.
     */
    fun validate(text: String) = if (!ValidateAddressCharactersUseCase.addressRegex.matches(text)) {
        Err(
            TextFieldError(
                displayMessage = true,
                errorMessage = appContext.getString(AddressResources.addressInvalidCharactersError),
            )
        )
    } else if (text.length in 0..50) {
        // Any length from 0 to 50 passes, so empty text is accepted here, while 51 characters
        // report too long.
        Ok(Unit)
    } else {
        Err(
            TextFieldError(
                displayMessage = true,
                errorMessage = appContext.getString(AddressResources.addressTooLongError),
            )
        )
    }
}
