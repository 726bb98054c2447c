package enums

/**
 * The digest step the login API asks for before a login is validated.
 */
enum class DigestTypeDto {
    TERMS_AND_CONDITIONS,
    ACCOUNT_LIMITS,
    BIRTHDATE,
    IBAN,
    IDENTITY_DOCUMENT,
}
