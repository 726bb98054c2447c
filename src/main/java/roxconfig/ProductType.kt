package roxconfig

/**
 * The product (universe) a Rox event is reported under.
 */
enum class ProductType {
    SPORT,
    CASINO,
    POKER,
    TURF
}
