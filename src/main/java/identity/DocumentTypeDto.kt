package identity

/** The kind of an uploaded document as the documents service names it, under the name its API imports. */
typealias DocumentTypeDto = app.identity.DocumentType2
