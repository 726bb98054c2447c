package app.verify

// The name the digest callers use for IdentityDocument, the data entered for that digest step.
typealias IdentityDocumentInfo = IdentityDocument
