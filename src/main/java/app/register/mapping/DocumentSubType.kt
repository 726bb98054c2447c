package app.register.mapping

/**
 * The document kind as the registration API names it (see DocumentSubTypeMapper).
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
