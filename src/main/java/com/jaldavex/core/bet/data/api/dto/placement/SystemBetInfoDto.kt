/*
 * Describes a system bet by a required systemCode, with reference and name optional and null when
 * absent.
 */
package com.jaldavex.core.bet.data.api.dto.placement

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SystemBetInfoDto(
  @Json(name = "systemCode") val systemCode: String,
  @Json(name = "reference") val reference: String? = null,
  @Json(name = "name") val name: String? = null,
)
