/*
 * Bundles a logged-in user with optional tokens, a first-login flag defaulting to false, and
 * nullable site, language and country codes that have no defaults.
 */
package registration

import app.auth2.AuthenticationTokens
import com.jaldavex.user.domain.user.User

data class LoggedInRegisteredUser(
    val user: User,
    val userToken: String? = null,
    val authenticationTokens: AuthenticationTokens? = null,
    val regulationToken: String? = null,
    val isFirstLogin: Boolean = false,
    val siteCode: String?,
    val languageCode: String?,
    val countryCode: String?
) : RegisteredUser()
