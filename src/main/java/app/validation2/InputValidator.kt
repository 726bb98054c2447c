/*
 * Checks text field input against its TextFieldConfig and returns Ok(Unit) or an Err carrying a
 * TextFieldError. validate delegates to validateInput, which applies the minimum length first and
 * then the character rule that matchesRule picks by field type.
 */
package app.validation2

import android.content.Context
import androidx.core.util.PatternsCompat
import app.textfield.TextFieldConfig
import app.textfield.TextFieldType
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import referral.ReferralResourceKeys
import textfield.validation.TextFieldError

class InputValidator(appContext: Context) {

    /**
     * The message is read once, at construction, from the context passed in, not on each
     * validation.
     */
    private val errorMessage = appContext.getString(ReferralResourceKeys.invalidInputError)

    fun validate(text: String, config: TextFieldConfig): Result<Unit, TextFieldError> =
        validateInput(text, config)

    private fun validateInput(s: String, config: TextFieldConfig): Result<Unit, TextFieldError> {
        return when {
            // Length is checked first, so a short value gets the default error without reaching
            // the pattern: with minLength 3, "ab" fails here.
            s.length < config.minLength -> Err(TextFieldError())
            // Email failures carry no visible message (displayMessage false and empty text); all
            // other types show the shared invalid-input message.
            !matchesRule(s, config) -> Err(
                TextFieldError(
                    displayMessage = config.type != TextFieldType.EMAIL,
                    errorMessage = if (config.type == TextFieldType.EMAIL) "" else errorMessage
                )
            )
            else -> Ok(Unit)
        }
    }

    private fun matchesRule(s: String, config: TextFieldConfig): Boolean {
        // FIRSTNAME and LASTNAME are checked with the same pattern as TEXT.
        return when (config.type) {
            TextFieldType.FIRSTNAME -> textRegex.matches(s)
            TextFieldType.LASTNAME -> textRegex.matches(s)
            TextFieldType.NUMBER -> numberRegex.matches(s)
            TextFieldType.TEXT -> textRegex.matches(s)
            TextFieldType.ADDRESS -> addressRegex.matches(s)
            // Email uses the library's address pattern instead of a local regex.
            TextFieldType.EMAIL -> PatternsCompat.EMAIL_ADDRESS.matcher(s).matches()
        }
    }

    private companion object {
        // regex used to validate the text fields
        private val textRegex =
            """[A-Za-zÀ-ÖØ-öø-țḂ-ỳ$/"0-9\s-@`~.}{|' ]*""".toRegex()
        private val numberRegex =
            """[0-9]*""".toRegex()
        private val addressRegex =
            """[A-Za-zÀ-ÖØ-öø-țḂ-ỳ/',.0-9\s-]*""".toRegex()
    }
}
