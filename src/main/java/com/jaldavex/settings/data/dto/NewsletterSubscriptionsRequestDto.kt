/*
 * Request body carrying an optional list of SubscriptionRequest entries under
 * "newsletterSubscriptions"; an absent key means null.
 */
package com.jaldavex.settings.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewsletterSubscriptionsRequestDto(
    @Json(name = "newsletterSubscriptions")
    val newsletterSubscriptions: List<SubscriptionRequest>? = null
)
