/*
 * Converts the user API's legal-authentication DTO into the domain result, carrying only isAllowed
 * over as allowed.
 */
package legalauth

import com.jaldavex.user.api.LegalAuthResultDto
import com.jaldavex.user.domain.user.LegalAuthenticationResult

fun LegalAuthResultDto.toLegalAuthenticationResult(): LegalAuthenticationResult =
    LegalAuthenticationResult(allowed = isAllowed)
