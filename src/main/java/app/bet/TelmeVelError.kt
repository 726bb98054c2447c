package app.bet

/**
 * Why a placed bet can't be cancelled: it is not eligible, or no cancellation is left.
 */
enum class TelmeVelError {
    NOT_ELIGIBLE,
    CANT_BET,
}
