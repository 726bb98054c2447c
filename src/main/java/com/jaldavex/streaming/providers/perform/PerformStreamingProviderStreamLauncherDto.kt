/*
 * A Moshi model of one stream launcher, with a nullable playerAlias and a nullable launcherUrl;
 * launcherUrl is read from the JSON key "launcherURL".
 */
package com.jaldavex.streaming.providers.perform

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PerformStreamingProviderStreamLauncherDto(
        @Json(name = "playerAlias")
        val playerAlias: String? = null,
        @Json(name = "launcherURL")
        val launcherUrl: String? = null
)
