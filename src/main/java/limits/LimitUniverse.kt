package limits

/**
 * The product a limit applies to as the limits API sends it; the same constants as the domain's
 * app.limits2.ProductCategory, matched by name.
 */
enum class LimitUniverse {
    ALL,
    SPORT,
    POKER,
    TURF,
    CASINO,
}
