package error

/** Why a stream could not be played: the user may not watch it, it is not on, or anything else. */
enum class ApiError {
    USER_NOT_ELIGIBLE,
    NOT_AVAILABLE,
    UNKNOWN_ERROR,
}
