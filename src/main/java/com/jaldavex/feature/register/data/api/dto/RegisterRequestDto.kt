/*
 * Registration request body: the registration model, nullable partner data under the JSON key
 * gSko, a required footprint and an optional urlReferrer.
 */
package com.jaldavex.feature.register.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterRequestDto(
    @Json(name = "registerModel")
    val registerModel: RegisterModelDto,
    @Json(name = "gSko")
    val partnerData: PartnerDataDto?,
    @Json(name = "footprint")
    val footprint: String,
    @Json(name = "urlReferrer")
    val urlReferrer: String?,
)
