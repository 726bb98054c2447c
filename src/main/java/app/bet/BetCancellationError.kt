package app.bet

/**
 * Why a placed bet can't be cancelled: it is not eligible, or no cancellation is left.
 */
enum class BetCancellationError {
    NOT_ELIGIBLE,
    CANT_BET,
}
