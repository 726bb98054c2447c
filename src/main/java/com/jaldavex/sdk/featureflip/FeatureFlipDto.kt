/*
 * JSON shape of one flag, a name and its on/off state, read by FeatureFlipDtoJsonAdapter.
 */
package com.jaldavex.sdk.featureflip

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeatureFlipDto(
  val featureName: String,
  val isEnabled: Boolean
)
