package app.auth2

/**
 * Groups four tokens; only the auth and context tokens may be null.
 */
data class AuthenticationTokens(
    val authToken: String?,
    val contextToken: String?,
    val accessToken: String,
    val refreshToken: String
)
