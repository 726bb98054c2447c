package com.jaldavex.feature.login.ui.digest

/**
 * Wraps an error raised by the digest feature.
 *
 * @param cause the original [Throwable] exception that caused this error
 */
class DigestException(cause: Throwable) : Exception(cause)
