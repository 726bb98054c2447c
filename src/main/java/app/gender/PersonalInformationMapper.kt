/*
 * Flattens a personal information dto into the domain PersonalInformation, lifting nested
 * identity, email, phone and terms fields to the top level and handing address and gender to the
 * injected mappers. A null nested block, such as identity, leaves every field read from it null.
 */
package app.gender

import com.jaldavex.feature.personalinformation.data.api.dto.PersonalInformationDto
import com.jaldavex.feature.personalinformation.domain.model.PersonalInformation
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

class PersonalInformationMapper @Inject constructor(
    private val genderMapper: GenderMapper,
    private val addressMapper: AddressMapper,
) {

    fun map(personalInformationDto: PersonalInformationDto): PersonalInformation {
        return personalInformationDto.run {
            PersonalInformation(
                address = addressMapper.mapAddress(address),
                birthCity = identity?.birthCity,
                birthCountry = identity?.birthCountry,
                birthCountryCode = identity?.birthCountryCode,
                birthdate = identity?.birthdate?.let { dateFormat.parse(it) },
                creationDate = creationDate,
                email = email?.address,
                firstName = identity?.firstName,
                gender = genderMapper.toSex(identity?.gender),
                lastName = identity?.lastName,
                middleNames = identity?.middleNames,
                phoneNumber = mobilePhone?.phoneNumber,
                tncValidationDate = termsAndConditions?.validationDate,
                username = username
            )
        }
    }

    /**
     * Parses birthdates like "1990-04-12" into a Date; one instance is built per mapper and reused
     * by every map call, and text it cannot parse makes parse throw ParseException.
     */
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    private companion object
}
