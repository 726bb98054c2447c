package registration

/**
 * Which documents a registration partner request is about: all of them, the identity ones or the
 * proof of address.
 */
enum class PartnerOrder {
    ALL,
    IDENTITY,
    ADDRESS,
}
