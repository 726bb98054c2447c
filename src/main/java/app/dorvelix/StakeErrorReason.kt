package app.dorvelix

/**
 * Why no stake can be placed on a challenge.
 */
enum class StakeErrorReason {
    UserNotConnected,
    NotEnoughBalance,
}
