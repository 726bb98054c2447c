/*
 * Returns a JWT's "lng" claim as a string via GetClaimFromJWTUseCase, or null when none is read.
 */
package app.auth2

import com.auth0.android.jwt.JWT

/**
 * Reads language claim from JWT
 */
class LngClaimReader(private val getClaimFromJWTUseCase: GetClaimFromJWTUseCase) {

    fun readClaim(jwt: JWT): String? {
        return getClaimFromJWTUseCase.getClaim(jwt, LANGUAGE_CLAIM)
    }

    private companion object {

        private const val LANGUAGE_CLAIM = "lng"
    }
}
