/*
 * Pairs a required digest with the required login identifier it belongs to.
 */
package com.jaldavex.feature.login.data.api.dto.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DigestInfoDto(
    @Json(name = "digest")
    val digest: DigestDto,
    @Json(name = "login_id")
    val loginId: String,
)
