/*
 * Maps a bonus JSON object with Moshi; bonusId is required, while each text field defaults to null
 * when absent.
 */
package com.jaldavex.user.domain.bonus

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BonusDto(
    @Json(name = "bonusId") val bonusId: Int,
    @Json(name = "universe") val universe: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "text") val text: String? = null,
    @Json(name = "mobileContentPage") val mobileContentPage: String? = null
)
