package com.jaldavex.feature.login.domain.model.login

/**
 * Raised when a biometric login finds no stored credentials to log in with.
 */
class StoredCredentialsUnavailableException : Exception()
