/*
 * Moshi model for the fullscreen account activation payload, with the banner DTO's six fields plus
 * highlight_text; all seven are non-null, so the generated adapter rejects any missing or null
 * key.
 */
package com.jaldavex.inappmessage.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountActivationFullscreenContentDto(
    @Json(name = "app_link")
    val appLink: String,
    @Json(name = "cta_text")
    val ctaText: String,
    @Json(name = "action_text")
    val actionText: String,
    @Json(name = "documents")
    val documents: String,
    @Json(name = "highlight_text")
    val highlightText: String,
    @Json(name = "account_activation_start_date")
    val accountActivationStartDate: String,
    @Json(name = "account_activation_delay_ms")
    val accountActivationDelayMs: Long,
)
