/*
 * Wraps one required JSON boolean, is_line_up_widget_available, read through Moshi's generated
 * adapter.
 */
package com.jaldavex.match.data.api.event.v5.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InHouseWidgetInfoDto(
    @Json(name = "is_line_up_widget_available") val isLineUpWidgetAvailable: Boolean,
)
