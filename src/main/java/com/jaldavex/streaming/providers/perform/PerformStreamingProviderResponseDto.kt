/*
 * A Moshi model of the whole launch response: the JSON key "launchInfo" fills a nullable field,
 * which is null when the key is absent.
 */
package com.jaldavex.streaming.providers.perform

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PerformStreamingProviderResponseDto(
        @Json(name = "launchInfo")
        val launchInfo: PerformStreamingProviderLaunchInfoDto? = null
)
