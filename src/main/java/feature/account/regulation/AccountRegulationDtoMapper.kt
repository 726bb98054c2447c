/*
 * Copies an AccountRegulation's IBAN and token into the API DTO.
 */
package feature.account.regulation

import com.jaldavex.iban.data.api.dto.AccountRegulationDto

fun AccountRegulation.toDto(): AccountRegulationDto = AccountRegulationDto(iban, token)
