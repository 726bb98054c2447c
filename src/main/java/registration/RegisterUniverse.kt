package registration

/**
 * The product universe a new account was registered from.
 */
enum class RegisterUniverse {
    SPORTS,
    CASINO,
    POKER,
    TURF,
}
