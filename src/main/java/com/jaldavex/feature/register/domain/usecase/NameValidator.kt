/*
 * Checks a name's length and then its characters, returning the first InputValidationError that
 * applies. The length range 2..50 is enforced unless fieldFlag is nonzero and the text is blank.
 */
package com.jaldavex.feature.register.domain.usecase

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

class NameValidator {

	fun validateName(
		fieldFlag: Int,
		text: String
	): Result<Unit, InputValidationError> = when {
		// A flag of 0 checks the length even of a blank text
		(fieldFlag == 0 || text.isNotBlank()) && text.length !in NAME_MIN_LENGTH..NAME_MAX_LENGTH ->
			Err(InputValidationError.INVALID_LENGTH)

		// A blank text under a nonzero flag skips the length check and reaches this line. The
		// pattern accepts empty and whitespace-only text, so "" and "   " give Ok. "Ann2" fails
		// here because digits are not allowed.
		!nameRegex.matches(text) -> Err(InputValidationError.INVALID_CHARACTER)

		else -> Ok(Unit)
	}

	companion object {
		/**
		 * The pattern allows ASCII letters, the listed Unicode ranges, apostrophes, whitespace and
		 * hyphens, in any number including none.
		 */
		private val nameRegex = "[A-Za-z\u00c0-\u00d6\u00d8-\u00f6\u00f8-\u021b\u1e02-\u1ef3'\\s-]*".toRegex()

		private const val NAME_MAX_LENGTH = 50
		private const val NAME_MIN_LENGTH = 2
	}
}
