/*
 * Moshi model of a bet error: code is a required integer, while both messages and the odds-change
 * details may be null or absent.
 */
package com.jaldavex.core.bet.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BetErrorDto(
   @Json(name = "code") val code: Int,
   @Json(name = "userMessage") val userMessage: String?,
   @Json(name = "technicalMessage") val technicalMessage: String?,
   @Json(name = "selectionOddsChangedInfo") val selectionOddsChangedInfo: SelectionOddsChangedInfoDto?
)
