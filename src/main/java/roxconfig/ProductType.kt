package roxconfig

/**
 * The product (universe) a Rox event is reported under; code is the value sent.
 */
enum class ProductType(val code: String) {
    SPORT("sport"),
    CASINO("casino"),
    POKER("poker"),
    TURF("turf")
}
