/*
 * Pairs an overall validity flag with per-rule outcomes, each tying a PasswordRule to whether it
 * passed.
 */
package password.validation

data class PasswordValidationResult(val isValid: Boolean, val rulesValidity: List<RuleValidity>) {
    /**
     * The printed label reads ValidatePasswordResult, not the class name.
     */
    override fun toString(): String =
        "ValidatePasswordResult(isValid=$isValid, rulesValidity=$rulesValidity)"

    data class RuleValidity(val rule: PasswordRule, val isValid: Boolean)
    enum class PasswordRule {
        USERNAME, BLANK, LOWERCASE, UPPERCASE, DIGIT, LENGTH
    }
}
