/*
 * Converts countries between the stored DTO and the domain model, copying code and name unchanged
 * in both directions.
 */
package app.register.mapper

import com.jaldavex.feature.register.data.local.dto.CountryDto
import domain.Country

class CountryMapper {

  fun toDomain(countryDto: CountryDto): Country {
    return Country(code = countryDto.code, name = countryDto.name)
  }

  fun toDto(country: Country): CountryDto {
    return CountryDto(code = country.code, name = country.name)
  }

}
