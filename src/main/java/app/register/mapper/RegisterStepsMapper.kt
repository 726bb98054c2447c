/*
 * Converts registration progress between the domain PartnerAccountSync and the stored StepsDataDto
 * in both directions. The two public functions copy stepDestination unchanged and hand the steps
 * to private extension functions. Those functions copy plain fields one by one and send nested
 * values such as gender, towns, countries, district, job, welcome choice and currency through the
 * injected sub-mappers. Password and email change wrapper type on the way: they are RedactedValue
 * in the domain and ProtectedPropertyJson in the DTO.
 */
package app.register.mapper

import com.jaldavex.feature.register.data.local.dto.RegisterStepsDto
import com.jaldavex.feature.register.data.local.dto.StepsDataDto
import com.jaldavex.sdk.secure.ProtectedPropertyJson
import registration.PartnerAccountSync
import registration.RegisterSteps
import app.secure.RedactedValue

/**
 * Holds one sub-mapper per nested type. countryMapper serves birthplaceCountry, nationality and
 * country, and townMapper serves both town and birthplaceTown.
 */
class RegisterStepsMapper(
  private val genderMapper: GenderMapper,
  private val townMapper: TownMapper,
  private val countryMapper: CountryMapper,
  private val districtMapper: DistrictMapper,
  private val professionMapper: ProfessionMapper,
  private val welcomeXpChoiceTypeMapper: WelcomeXpChoiceTypeMapper,
  private val currencyMapper: CurrencyMapper
) {

  private fun RegisterSteps.toDto(): RegisterStepsDto {
    return RegisterStepsDto(
        gender = gender?.let { genderMapper.toDto(it) },
        firstname = firstName,
        firstNamesList = firstNamesList,
        lastname = lastname,
        birthdate = birthdate,
        username = username,
        password = ProtectedPropertyJson(password.value),
        email = ProtectedPropertyJson(email.value),
        phoneNumber = phoneNumber,
        address = address,
        additionalAddress = additionalAddress,
        town = town?.let { townMapper.toTownDto(it) },
        birthplaceCountry = birthplaceCountry?.let { countryMapper.toDto(it) },
        birthplaceTown = birthplaceTown?.let { townMapper.toTownDto(it) },
        conditions = conditions,
        newsletter = newsletter,
        referral = referral,
        promotionalCode = promotionalCode,
        postCode = postCode,
        docUploadFFEnabled = docUploadFFEnabled,
        district = district?.let { districtMapper.toDto(it) },
        civilId = civilId,
        taxId = taxId,
        idNumber = idNumber,
        nationality = nationality?.let { countryMapper.toDto(it) },
        job = job?.let { professionMapper.toDto(it) },
        welcomeXpChoice = welcomeXpChoice?.let { welcomeXpChoiceTypeMapper.toDto(it) },
        pesel = pesel,
        country = country?.let { countryMapper.toDto(it) },
        currency = currency?.let { currencyMapper.toDto(it) }
    )
  }

  /**
   * Inverse of toDto: the DTO's firstname feeds firstName, and password and email are rewrapped as
   * RedactedValue. Absent nested values skip their sub-mappers, so the matching domain fields come
   * out null.
   */
  private fun RegisterStepsDto.toDomain(): RegisterSteps {
    return RegisterSteps(
        gender = gender?.let { genderMapper.toDomain(it) },
        firstName = firstname,
        firstNamesList = firstNamesList,
        lastname = lastname,
        birthdate = birthdate,
        username = username,
        password = RedactedValue(password.value),
        email = RedactedValue(email.value),
        phoneNumber = phoneNumber,
        address = address,
        additionalAddress = additionalAddress,
        town = town?.let { townMapper.toTown(it) },
        birthplaceCountry = birthplaceCountry?.let { countryMapper.toDomain(it) },
        birthplaceTown = birthplaceTown?.let { townMapper.toTown(it) },
        conditions = conditions,
        newsletter = newsletter,
        referral = referral,
        promotionalCode = promotionalCode,
        postCode = postCode,
        docUploadFFEnabled = docUploadFFEnabled,
        district = district?.let { districtMapper.toDomain(it) },
        civilId = civilId,
        taxId = taxId,
        idNumber = idNumber,
        nationality = nationality?.let { countryMapper.toDomain(it) },
        job = job?.let { professionMapper.toDomain(it) },
        welcomeXpChoice = welcomeXpChoice?.let { welcomeXpChoiceTypeMapper.toDomain(it) },
        pesel = pesel,
        country = country?.let { countryMapper.toDomain(it) },
        currency = currency?.let { currencyMapper.toDomain(it) }
    )
  }

  /**
   * Pairs the mapped steps with stepDestination, which is copied as is.
   */
  fun toDto(stepsData: PartnerAccountSync): StepsDataDto {
    return StepsDataDto(
        stepsModel = stepsData.registerSteps.toDto(),
        stepDestination = stepsData.stepDestination
    )
  }

  /**
   * Reverse of toDto, restoring the steps and keeping the stored stepDestination.
   */
  fun toDomain(stepsDataDto: StepsDataDto): PartnerAccountSync {
    return PartnerAccountSync(
        registerSteps = stepsDataDto.stepsModel.toDomain(),
        stepDestination = stepsDataDto.stepDestination
    )
  }
}
