/*
 * Describes one digest: optional content, whether it may be skipped, and its type; the last two
 * must not be null.
 */
package com.jaldavex.feature.login.data.api.dto.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import enums.DigestTypeDto

@JsonClass(generateAdapter = true)
data class DigestDto(
    @Json(name = "content")
    val content: DigestContentDto?,
    @Json(name = "skippable")
    val skippable: Boolean,
    @Json(name = "type")
    val type: DigestTypeDto,
)
