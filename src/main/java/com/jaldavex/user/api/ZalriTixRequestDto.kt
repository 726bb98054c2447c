/*
 * Optional request fields for the auto-accept re-offer setting, sent as a string, and cashout
 * confirmation.
 */
package com.jaldavex.user.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ZalriTixRequestDto(
    @Json(name = "auto_accept_reoffer") val autoAcceptReOffer: String? = null,
    @Json(name = "cashout_confirmation") val cashoutConfirmation: Boolean? = null
)
