/*
 * Turns a domain PersonalInformation into the screen's PersonalInformationViewState by copying a
 * caller-supplied initial state and overwriting each displayed field. Private helpers pick the
 * birthplace by country code, merge first and middle names, and map gender to a title text.
 * Address town formatting goes to the injected AddressFormatter, and dates go to the caller's
 * SimpleDateFormat. Nullable text values filled here end up as empty strings rather than nulls.
 */
package com.jaldavex.feature.personalinformation.ui.personalinformation

import com.jaldavex.address.ui.AddressFormatter
import com.jaldavex.feature.personalinformation.domain.model.PersonalInformation
import registration.Gender
import resources.StringResources
import state.UiText
import visibility.Visibility
import java.text.SimpleDateFormat

class PersonalInformationConverter(
    private val addressConverter: AddressFormatter
) {
    /**
     * Picks local when the country code equals FR in any letter case, otherwise otherCountry, and
     * yields an empty string if the picked value is null; for example ("fr", "Lyon", "France")
     * gives "Lyon", and a null code goes to otherCountry.
     */
    private fun selectByCountry(national: String?, local: String?, otherCountry: String?): String =
        when {
            national.equals("FR", true) -> local
            else -> otherCountry
        } ?: ""


    /**
     * Joins line1 and the entries of line2 with single spaces, so ("Ann", ["Lee", "Mary"]) gives
     * "Ann Lee Mary". A null line1 still takes an empty first slot, so (null, ["Lee"]) gives "
     * Lee".
     */
    private fun joinAddressLines(
        line1: String?,
        line2: List<String?>?,
    ): String =
        mutableListOf<String?>(line1 ?: "")
            .apply {
                addAll(
                    line2 ?: emptyList()
                )
            }
            .joinToString(" ")


    /**
     * Maps gender to a title text resource; a null gender yields a StringResource built with no
     * argument.
     */
    private fun genderToTitle(gender: Gender?) = when (gender) {
        Gender.MALE -> UiText.StringResource(StringResources.titleMale)
        Gender.FEMALE -> UiText.StringResource(StringResources.titleFemale)
        null -> UiText.StringResource()
    }

    /**
     * One dateFormatter formats the birth, creation and terms-validation dates, and a null date
     * gives an empty string. displayModifyButton passes through unchanged, and fields not set here
     * keep their values from initialViewState.
     */
    fun createViewState(
        initialViewState: PersonalInformationViewState,
        personalInformation: PersonalInformation,
        displayModifyButton: Boolean,
        dateFormatter: SimpleDateFormat
    ): PersonalInformationViewState = initialViewState.copy(
        gender = genderToTitle(personalInformation.gender),
        lastName = personalInformation.lastName ?: "",
        firstNames = joinAddressLines(
            line1 = personalInformation.firstName,
            line2 = personalInformation.middleNames,
        ),

        birthdate = personalInformation.birthdate?.let(dateFormatter::format) ?: "",
        birthplace = selectByCountry(
            national = personalInformation.birthCountryCode,
            local = personalInformation.birthCity,
            otherCountry = personalInformation.birthCountry,
        ),

        email = personalInformation.email ?: "",
        phoneNumber = personalInformation.phoneNumber ?: "",

        addressStreet = personalInformation.address?.streetAddress ?: "",
        addressComplement = Visibility.fromNullable(personalInformation.address?.streetAddress2),
        addressTown = addressConverter.formatAddress(personalInformation.address),

        displayModifyButton = displayModifyButton,
        username = personalInformation.username.orEmpty(),
        accountCreation = personalInformation.creationDate?.let(dateFormatter::format).orEmpty(),
        tncValidation = personalInformation.tncValidationDate?.let(dateFormatter::format).orEmpty(),
    )
}
