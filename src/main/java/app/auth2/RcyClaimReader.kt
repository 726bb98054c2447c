/*
 * Returns a JWT's "rcy" claim as a string via GetClaimFromJWTUseCase, or null when none is read.
 */
package app.auth2

import com.auth0.android.jwt.JWT

/**
 * Reads "rcy" claim from JWT
 */
class RcyClaimReader(private val getClaimFromJWTUseCase: GetClaimFromJWTUseCase) {

    fun readClaim(jwt: JWT): String? {
        return getClaimFromJWTUseCase.getClaim(jwt, RCY_CLAIM)
    }

    private companion object {

        private const val RCY_CLAIM = "rcy"
    }
}
