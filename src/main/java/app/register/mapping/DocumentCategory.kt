package app.register.mapping

/**
 * The document category sent to the registration API as the "type" query value.
 */
enum class DocumentCategory {
    ALL,
    IDENTITY,
    ADDRESS,
}
