/*
 * Internal IllegalStateException subclass with a fixed message about a missing regulation token.
 */
package com.jaldavex.documents.exceptions

internal class NullRegulationTokenException : IllegalStateException(
    "Regulation token should not be null when user is not logged in"
)
