/*
 * A Moshi model of launch info: the JSON key "streamLauncher" fills a nullable launcher list,
 * which is null when the key is absent.
 */
package com.jaldavex.streaming.providers.perform

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PerformStreamingProviderLaunchInfoDto(
        @Json(name = "streamLauncher")
        val streamLaunchers: List<PerformStreamingProviderStreamLauncherDto>? = null
)
