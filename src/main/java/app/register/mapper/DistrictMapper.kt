/*
 * Converts districts between the stored DTO and the domain model in both directions.
 */
package app.register.mapper

import com.jaldavex.feature.register.data.local.dto.DistrictDto
import domain.District

class DistrictMapper {

  fun toDomain(districtDto: DistrictDto): District {
    // The DTO's legacyId becomes the domain id, and toDto writes it back into legacyId, so the
    // value survives a round trip.
    return District(
        id = districtDto.legacyId,
        name = districtDto.name,
        code = districtDto.code
    )
  }

  fun toDto(district: District): DistrictDto {
    return DistrictDto(
        name = district.name,
        legacyId = district.id,
        code = district.code
    )
  }

}
