package loginstatus

/**
 * The status of a login response; it tells which info block the response carries.
 */
enum class LoginStatusDto {
    DIGEST_TO_VALIDATE,
    FAILED,
    VALIDATED,
}
