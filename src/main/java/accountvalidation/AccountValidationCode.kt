package accountvalidation

/**
 * The "code" of one entry of the account validations: which proof the entry is about.
 */
enum class AccountValidationCode {
    IDENTITY,
    ADDRESS,
    BANK,
}
