/*
 * Holds two optional strings, read from the JSON keys medium and large; either may be null.
 */
package com.jaldavex.feature.zenvaza.data.api.sankadetails.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ImageDto(
  @Json(name = "medium")
  public val medium: String?,
  @Json(name = "large")
  public val large: String?,
)
