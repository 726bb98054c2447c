package bannermodel

/**
 * Which no-tax-on-stake offer applies, from the bet settings' number of selections.
 */
enum class NoTaxOperation {
    NONE,
    NO_TAX_ON_ALL,
    NO_TAX_ON_MULTIPLE,
}
