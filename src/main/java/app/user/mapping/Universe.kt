package app.user.mapping

/**
 * The product universe the user API gives for a user.
 */
enum class Universe {
    SPORTS,
    CASINO,
    POKER,
    TURF,
}
