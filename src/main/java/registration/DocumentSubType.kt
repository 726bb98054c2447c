package registration

/**
 * The kind of document a registration step uploads: an identity document, a proof of address, or
 * the code received by mail.
 */
enum class DocumentSubType {
    DRIVER_LICENSE,
    IDENTITY_CARD,
    PASSPORT,
    VISA,
    RESIDENT_CARD,
    POA,
    MAIL_CODE,
}
