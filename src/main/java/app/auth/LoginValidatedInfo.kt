/*
 * Bundles a successful login's restriction flag, optional last-login text, tokens and user id.
 */
package app.auth

import app.auth2.AuthenticationTokens

data class LoginValidatedInfo(
    val isRestrictedAccess: Boolean,
    val lastLoginDate: String?,
    val authenticationTokens: AuthenticationTokens,
    val userId: Long
)
