package session

/**
 * Outcome of a registration that a User carries; a completed login is OK.
 */
enum class RegisterCode {
    OK,
    UNKNOWN_ERROR
}
