/*
 * Wraps the reactivation reply under a result key; result is null when the key is missing or null.
 */
package com.jaldavex.account.features.exclusion.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExclusionReactivateAccountWrapperDto(
    @Json(name = "result")
    val result: ExclusionReactivateAccountDto?
)
