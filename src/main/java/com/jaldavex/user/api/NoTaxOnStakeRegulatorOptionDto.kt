/*
 * Regulator option that passes NO_TAX_ON_STAKE to its base class, keeps the type read from JSON as
 * an override and carries eligibility details.
 */
package com.jaldavex.user.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.user.mapping.RegulatorType

@JsonClass(generateAdapter = true)
internal data class NoTaxOnStakeRegulatorOptionDto(
    @Json(name = "type")
    override val type: RegulatorType,
    @Json(name = "eligibility")
    val eligibility: NoTaxEligibilityDto,
) : RegulatorOptionDto(RegulatorType.NO_TAX_ON_STAKE)
