/*
 * Maps gender enum values one to one between the DTO and domain enums; because both when
 * expressions are exhaustive, adding an enum value breaks compilation until it is mapped here.
 */
package app.register.mapper

import registration.GenderDto
import registration.Gender

class GenderMapper {

  fun toDomain(genderDto: GenderDto): Gender {
    return when (genderDto) {
      GenderDto.MALE -> Gender.MALE
      GenderDto.FEMALE -> Gender.FEMALE
    }
  }

  fun toDto(gender: Gender): GenderDto {
    return when (gender) {
      Gender.MALE -> GenderDto.MALE
      Gender.FEMALE -> GenderDto.FEMALE
    }
  }

}
