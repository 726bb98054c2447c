package address

/**
 * The parts of an address form: the street address, its additional line, the town and the
 * postcode.
 */
enum class AddressPart {
    ADDRESS,
    ADDITIONAL,
    TOWN,
    POSTCODE,
}
