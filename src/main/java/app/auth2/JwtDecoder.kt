/*
 * Parses an access token into a JWT, returning null when it cannot be decoded or has expired, with
 * ten seconds of leeway on expiry.
 */
package app.auth2

import com.auth0.android.jwt.DecodeException
import com.auth0.android.jwt.JWT
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

class JwtDecoder {

    fun decode(accessToken: String): JWT? {
        return try {
            val accessTokenDecoded = JWT(accessToken)
            val isExpired = accessTokenDecoded.isExpired(expirationLeeway.inWholeSeconds)
            if (isExpired) null else accessTokenDecoded
        } catch (ex: DecodeException) {
            null
        }
    }

    private companion object {

        private val expirationLeeway: Duration = 10.seconds
    }
}
