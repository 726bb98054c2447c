/*
 * Holds the reactivation reply: an optional reactivation date kept as raw text and an optional
 * success flag, both null when absent.
 */
package com.jaldavex.account.features.exclusion.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExclusionReactivateAccountDto(
    @Json(name = "reactivationDate")
    val reactivationDate: String?,
    @Json(name = "isReactivationRequestSuccessFul")
    val isReactivationRequestSuccessful: Boolean?
)
