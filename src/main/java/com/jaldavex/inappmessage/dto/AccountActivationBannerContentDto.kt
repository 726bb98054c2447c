/*
 * Moshi model for the account activation banner payload; each property maps to a snake_case JSON
 * key, and all six are non-null, so a missing or null value is rejected.
 */
package com.jaldavex.inappmessage.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountActivationBannerContentDto(
    @Json(name = "app_link")
    val appLink: String,
    @Json(name = "cta_text")
    val ctaText: String,
    @Json(name = "action_text")
    val actionText: String,
    @Json(name = "account_activation_start_date")
    val accountActivationStartDate: String,
    @Json(name = "account_activation_delay_ms")
    val accountActivationDelayMs: Long,
    @Json(name = "documents")
    val documents: String,
)
