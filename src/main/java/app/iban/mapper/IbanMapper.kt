/*
 * Converts between IBAN API DTOs and domain types: a raw IBAN string becomes a request DTO, and a
 * returned account DTO becomes a BankAccount that carries only its IBAN.
 */
package app.iban.mapper

import com.jaldavex.iban.data.api.dto.BankAccountDto
import com.jaldavex.iban.data.api.dto.BankAccountRequestDto
import com.jaldavex.iban.data.api.dto.IbanValidationCriterionDto
import feature.account.regulation.BankAccount
import feature.account.regulation.BankAccountCountry

class IbanMapper() {
    fun toRequest(iban: String): BankAccountRequestDto {
        return BankAccountRequestDto(
            iban = iban,
        )
    }

    fun toBankAccount(dto: BankAccountDto): BankAccount {
        return BankAccount(
            iban = dto.iban,
        )
    }

    /**
     * Keeps input order, gives an empty list for empty input, and turns each criterion into a
     * country code with its IBAN length.
     */
    fun toCriteria(dtos: List<IbanValidationCriterionDto>): List<BankAccountCountry> {
        return dtos.map { dto ->
            dto.toCriterion()
        }
    }

    private fun IbanValidationCriterionDto.toCriterion(): BankAccountCountry {
        return BankAccountCountry(
            countryCode = this.countryCode,
            length = this.length,
        )
    }
}
