/*
 * Converts a token DTO into AuthenticationTokens. A missing client token yields null auth and
 * context values.
 */
package app.mapper

import app.auth2.AuthenticationTokens
import com.jaldavex.user.api.TokensDto

class TokensMapper {

    fun toAuthTokens(dto: TokensDto): AuthenticationTokens =
        AuthenticationTokens(
            dto.xClientToken?.auth,
            dto.xClientToken?.context,
            dto.accessToken,
            dto.refreshToken
        )
}
