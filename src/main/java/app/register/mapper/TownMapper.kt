/*
 * Converts between the stored TownDto and the domain Town in both directions, copying cityName and
 * postalCode unchanged so that a round trip keeps both values.
 */
package app.register.mapper

import com.jaldavex.feature.register.data.local.dto.TownDto
import town.Town

class TownMapper {
    fun toTown(townDto: TownDto): Town =
        Town(
            cityName = townDto.cityName,
            postalCode = townDto.postalCode,
        )

    fun toTownDto(town: Town): TownDto =
        TownDto(
            cityName = town.cityName,
            postalCode = town.postalCode,
        )
}
