package app.verify

/**
 * Asks the server for the digest of the login step with this id.
 */
data class DigestRequest(val id: String)
