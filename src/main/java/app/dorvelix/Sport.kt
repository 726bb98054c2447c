package app.dorvelix

/**
 * The sports challenges are offered on; key is the sport as mission displays name it.
 */
enum class Sport(val key: String) {
    FOOTBALL("football"),
    RUGBY("rugby"),
}
