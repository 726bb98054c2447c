/*
 * Carries an edit-bet error: a required integer code, optional user and technical messages, and
 * optional odds-change details.
 */
package com.jaldavex.galsavex.api.pelmevo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditBetErrorDto(
    @Json(name = "code")
    val code: Int,
    @Json(name = "userMessage")
    val userMessage: String?,
    @Json(name = "technicalMessage")
    val technicalMessage: String?,
    @Json(name = "selectionOddsChangedInfo")
    val selectionOddsChangedInfo: SelectionOddsChangedInfoDto?
)
