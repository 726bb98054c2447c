package app.user.mapping

/**
 * The kind of a regulator option the user API sends.
 */
enum class RegulatorType {
    INSURANCE,
    NO_TAX_ON_STAKE,
}
