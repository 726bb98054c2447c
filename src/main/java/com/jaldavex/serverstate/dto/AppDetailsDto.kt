/*
 * Holds the four required string fields of an app description, each read from the JSON key of the
 * same name; none may be null.
 */
package com.jaldavex.serverstate.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppDetailsDto(@Json(name = "brand") val brand: String,
                                  @Json(name = "application") val application: String,
                                  @Json(name = "universe") val universe: String,
                                  @Json(name = "platform") val platform: String)
