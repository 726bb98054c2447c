/*
 * Returns a JWT's "cur" claim as a string via GetClaimFromJWTUseCase, or null when none is read.
 */
package app.auth2

import com.auth0.android.jwt.JWT

/**
 * Reads currency claim from JWT
 */
class CurClaimReader(private val getClaimFromJWTUseCase: GetClaimFromJWTUseCase) {

    fun readClaim(jwt: JWT): String? {
        return getClaimFromJWTUseCase.getClaim(jwt, CURRENCY_CLAIM)
    }

    private companion object {

        private const val CURRENCY_CLAIM = "cur"
    }
}
