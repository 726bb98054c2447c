package registration

import app.auth2.AuthenticationTokens
import com.jaldavex.user.domain.user.User

/**
 * What the registration call gives back: the new user, the tokens to log in with (null when the
 * response lacks one of them), the regulation token and what was registered.
 */
data class RegisterResponse(
    val user: User,
    val regulationToken: String?,
    val authenticationTokens: AuthenticationTokens?,
    val registeredFirstName: String?,
    val registeredEmail: String?,
    val registeredLastName: String?,
    val registerUniverse: RegisterUniverse?,
    // The registration response carries no site, language or country code.
    val siteCode: String? = null,
    val languageCode: String? = null,
    val countryCode: String? = null,
)
