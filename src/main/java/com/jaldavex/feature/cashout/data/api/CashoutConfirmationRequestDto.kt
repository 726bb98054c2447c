/*
 * Request body for the settings update, holding one boolean under the key cashout_confirmation.
 */
package com.jaldavex.feature.cashout.data.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CashoutConfirmationRequestDto(
    @Json(name = "cashout_confirmation")
    val cashoutConfirmation: Boolean
)
