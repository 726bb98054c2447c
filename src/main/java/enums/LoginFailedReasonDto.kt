package enums

/**
 * Why the login API refused a login.
 */
enum class LoginFailedReasonDto {
    WRONG_LOGIN_PASSWORD,
    ACCOUNT_BLOCKED,
    SESSION_TIME_LIMIT_EXCEEDED,
    USER_COUNTRY_DOES_NOT_ALLOW_LOGIN,
    FAILED,
    PENDING_VALIDATION,
    AWAITING_ICJE_TEST,
}
