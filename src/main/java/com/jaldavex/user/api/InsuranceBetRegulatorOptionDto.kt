/*
 * Describes an insurance regulator option read from JSON. RegulatorType.INSURANCE goes to the base
 * constructor, while the overriding type property holds the value read from the type key.
 */
package com.jaldavex.user.api

import app.user.mapping.RegulatorType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InsuranceBetRegulatorOptionDto(
    @Json(name = "type")
    override val type: RegulatorType,
    @Json(name = "eligibility")
    val eligibility: InsuranceEligibilityDto,
    @Json(name = "rate")
    val rate: Double
) : RegulatorOptionDto(
    type = RegulatorType.INSURANCE
)
