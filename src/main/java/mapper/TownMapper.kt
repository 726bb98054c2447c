package mapper

import com.jaldavex.address.data.api.dto.TownDto
import town.Town

/**
 * Turns a town of the address API into a Town: its name and zip code.
 */
class TownMapper {
    fun map(dto: TownDto): Town = Town(cityName = dto.name, postalCode = dto.zipCode)
}
