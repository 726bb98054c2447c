/*
 * Holds three request flags, each defaulting to false, so a JSON object that omits a key yields
 * false for that flag.
 */
package com.jaldavex.core.bet.data.api.dto.placement

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestedAdditionalInformationDto(
  @Json(name = "isBetInformationRequested") val isBetInformationRequested: Boolean = false,
  @Json(name = "isTicketInformationRequested")
  val isTicketInformationRequested: Boolean = false,
  @Json(name = "isSelectionInformationRequested")
  val isSelectionInformationRequested: Boolean = false,
)
