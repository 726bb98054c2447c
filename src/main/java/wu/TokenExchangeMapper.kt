/*
 * Wraps the token of a token-exchange response as a single-use token.
 */
package wu

import bv.SingleUseToken
import com.jaldavex.user.api.TokenExchangeDto

class TokenExchangeMapper {

    fun map(dto: TokenExchangeDto): SingleUseToken = SingleUseToken(dto.token)
}
