/*
 * Converts professions between the stored DTO and the domain model, copying id and name unchanged
 * in both directions.
 */
package app.register.mapper

import com.jaldavex.feature.register.data.local.dto.ProfessionDto
import registration.Profession

class ProfessionMapper {

  fun toDomain(professionDto: ProfessionDto): Profession {
    return Profession(id = professionDto.id, name = professionDto.name)
  }

  fun toDto(profession: Profession): ProfessionDto {
    return ProfessionDto(id = profession.id, name = profession.name)
  }

}
