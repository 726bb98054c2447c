package registration

import textfield.validation.TextFieldError

/**
 * Why a registration field was refused, with the values the server proposes instead (usernames).
 */
data class ValidationFailure(
    val reason: TextFieldError = TextFieldError(),
    val suggestions: List<String> = emptyList(),
)
