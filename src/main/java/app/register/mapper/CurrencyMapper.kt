/*
 * Converts currencies between the stored DTO and the domain model, copying code and label
 * unchanged in both directions.
 */
package app.register.mapper

import com.jaldavex.feature.register.data.local.dto.CurrencyDto
import domain.Currency

class CurrencyMapper {

  fun toDomain(currencyDto: CurrencyDto): Currency {
    return Currency(code = currencyDto.code, label = currencyDto.label)
  }

  fun toDto(currency: Currency): CurrencyDto {
    return CurrencyDto(code = currency.code, label = currency.label)
  }

}
