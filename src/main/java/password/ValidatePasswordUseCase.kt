package password

import password.validation.PasswordValidationResult
import password.validation.PasswordValidationResult.PasswordRule
import password.validation.PasswordValidationResult.RuleValidity

/**
 * Checks a password against the rules the password field lists (PasswordValidationStateMapper):
 * the two blocking ones first (no username, no whitespace), then lowercase, uppercase, digit and
 * length. The password is valid when every rule holds.
 */
class ValidatePasswordUseCase {

    fun validate(password: String, username: String): PasswordValidationResult {
        val rules = listOf(
            RuleValidity(PasswordRule.USERNAME, username.isBlank() || !password.contains(username, ignoreCase = true)),
            RuleValidity(PasswordRule.BLANK, password.none { it.isWhitespace() }),
            RuleValidity(PasswordRule.LOWERCASE, password.any { it.isLowerCase() }),
            RuleValidity(PasswordRule.UPPERCASE, password.any { it.isUpperCase() }),
            RuleValidity(PasswordRule.DIGIT, password.any { it.isDigit() }),
            RuleValidity(PasswordRule.LENGTH, password.length >= MIN_LENGTH),
        )
        return PasswordValidationResult(isValid = rules.all { it.isValid }, rulesValidity = rules)
    }

    private companion object {
        // The length rule's label reads "At least 8 characters".
        const val MIN_LENGTH = 8
    }
}
