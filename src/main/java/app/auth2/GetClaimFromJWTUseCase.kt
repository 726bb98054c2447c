/*
 * Looks up a named JWT claim and returns its string form, or null.
 */
package app.auth2

import com.auth0.android.jwt.JWT

class GetClaimFromJWTUseCase {

    fun getClaim(
        jwt: JWT,
        claim: String
    ): String? {
        return jwt
            .getClaim(claim)
            .asString()
    }
}
