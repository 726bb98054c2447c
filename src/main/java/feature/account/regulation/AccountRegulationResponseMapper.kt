/*
 * Maps the regulation response DTO to the domain response; a null legalAuth stays null instead of
 * being converted.
 */
package feature.account.regulation

import com.jaldavex.iban.data.api.dto.AccountRegulationResponseDto
import legalauth.toLegalAuthenticationResult

internal fun AccountRegulationResponseDto.toAccountRegulationResponse(): AccountRegulationResponse =
        AccountRegulationResponse(this.legalAuth?.toLegalAuthenticationResult())
