/*
 * Referral code response: both fields are nullable, so it may carry requirements, a code, both or
 * neither.
 */
package com.jaldavex.feature.referral.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetReferralCodeResponseDto(
    @Json(name = "eligibilityRequirements") val eligibilityRequirements: EligibilityRequirementsDto?,
    @Json(name = "referralCode") val referralCode: String?,
)
