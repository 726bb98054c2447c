package session

/**
 * Outcome of a registration that a User carries; a completed login is OK.
 */
enum class RegisterCode(val code: Int) {
    OK(0),
    UNKNOWN_ERROR(-1)
}
