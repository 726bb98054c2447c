/*
 * Maps both the current and the deprecated country DTO into the same CompetitionLogo shape, each
 * from code and name.
 */
package app.sport.mapper

import app.sport.model.CompetitionLogo
import com.jaldavex.sport.data.api.dto.CountryDto
import com.jaldavex.sport.data.api.dto.DeprecatedCountryDto

class CountryMapper {

    fun toCountry(countryDto: CountryDto): CompetitionLogo =
        CompetitionLogo(countryDto.code, countryDto.name)

    /**
     * Gives the same result as toCountry, letting callers of either DTO type share one model.
     */
    fun toDeprecatedCountry(countryDto: DeprecatedCountryDto): CompetitionLogo =
        CompetitionLogo(countryDto.code, countryDto.name)
}
