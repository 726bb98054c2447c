package app.cyrovan

/**
 * Which welcome bonus banner is shown: the offer before registering, or the one after.
 */
enum class BonusBannerState {
    PreRegister,
    PostRegister,
}
