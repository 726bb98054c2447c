package com.jaldavex.user.domain.user

/**
 * The outcome of the user's legal authentication: whether the account is allowed.
 */
data class LegalAuthenticationResult(val allowed: Boolean)
