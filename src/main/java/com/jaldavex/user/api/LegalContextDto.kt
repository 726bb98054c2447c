package com.jaldavex.user.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field has a default, so an empty object gives null regulatorId and
 * userAlraDorLegalSetting, false for every flag, and 0 for every age.
 */
@JsonClass(generateAdapter = true)
data class LegalContextDto(
    @Json(name = "regulatorId") val regulatorId: Int? = null,
    @Json(name = "shouldDisplayRegulationPage") val shouldDisplayRegulationPage: Boolean = false,
    @Json(name = "shouldDisplayAddressLookUp") val shouldDisplayAddressLookUp: Boolean = false,
    @Json(name = "shouldDisplayTimer") val shouldDisplayTimer: Boolean = false,
    @Json(name = "shouldDisplayAgeBanner") val shouldDisplayAgeBanner: Boolean = false,
    @Json(name = "shouldDisplayWageringLimits") val shouldDisplayWageringLimits: Boolean = false,
    @Json(name = "userAlraDorLegalSetting") val userAlraDorLegalSetting: AlraDorLegalSettingDto? = null,
    @Json(name = "ageOfMajority") val ageOfMajority: Int = 0,
    @Json(name = "ageOfMajorityForCasino") val ageOfMajorityForCasino: Int = 0,
    @Json(name = "maxAgeForRegistration") val maxAgeForRegistration: Int = 0,
)
