package com.jaldavex.address.domain.usecase

import android.content.Context
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import resources.AddressResources
import textfield.validation.TextFieldError

/**
 * We only allow the following characters for the address:
 * - a to z, from A to Z
 * - Allowed special characters /[](,.'-
 * - Allowed accented characters: À Á Â Ã Ä Å Æ Ç È É Ê Ë Ì Í Î Ï Ð Ñ Ò Ó Ô Õ Ö Ø Þ ß à á â ã ä å æ ç
 * è é ê ë ì í î ï ð ñ ò ó ô õ ö ø þ Ă ă Ș ș Ț ț
 * - and all accented characters that are allowed with À Á Â Ã Ä Å Æ Ç È É Ê Ë Ì Í Î Ï Ñ Ò Ó Ô Õ Ö
 * Ù Ú Û Ü Ý
 * such as: Ā ā Ḃ ḃ Ḋ ḋ Ḟ ḟ Ġ ġ Ḥ ḥ Ḣ ḣ Ḳ ḳ Ḷ ḷ Ṁ ṁ Ŋ ŋ Ṅ ṅ Ṗ ṗ Ẁ ẁ Ẃ ẃ Ẅ ẅ Ỳ ỳ
 */
class ValidateAddressCharactersUseCase(private val appContext: Context) {
    /**
     * The text has to match the regex before its length is checked, and 1 to 100 characters pass.
     */
    fun validate(text: String) = if (!addressRegex.matches(text)) {
        Err(
            TextFieldError(
                displayMessage = true,
                errorMessage = appContext.getString(AddressResources.addressInvalidCharactersError),
            )
        )
    } else if (text.length in 1..100) {
        Ok(Unit)
    } else {
        // Empty text and text longer than 100 characters both end here and both get the too-short
        // message.
        Err(
            TextFieldError(
                displayMessage = true,
                errorMessage = appContext.getString(AddressResources.addressTooShortError),
            )
        )
    }

    companion object {
        /**
         * The length validator uses this regex too, so changing it changes both checks; the
         * trailing * lets empty text match.
         */
        val addressRegex = "[A-Za-zÀ-ÖØ-öø-țḂ-ỳ/\\]\\[)(',.0-9\\s-]*".toRegex()
    }
}
