package identity

/** A document's kind as the documents service names it, under the name its DTO imports. */
typealias DocumentType = app.identity.DocumentType2
