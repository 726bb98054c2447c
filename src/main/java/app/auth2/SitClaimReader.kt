/*
 * Returns a JWT's "sit" claim as a string via GetClaimFromJWTUseCase, or null when none is read.
 */
package app.auth2

import com.auth0.android.jwt.JWT

/**
 * Reads site claim from JWT
 */
class SitClaimReader(private val getClaimFromJWTUseCase: GetClaimFromJWTUseCase) {

    fun readClaim(jwt: JWT): String? {
        return getClaimFromJWTUseCase.getClaim(jwt, SITE_CLAIM)
    }

    private companion object {

        private const val SITE_CLAIM = "sit"
    }
}
