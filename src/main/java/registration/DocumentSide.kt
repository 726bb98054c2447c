package registration

/**
 * The side of a document a photo shows.
 */
enum class DocumentSide {
    RECTO,
    VERSO,
}
