/*
 * Carries an optional cancellation error type, which is null when the JSON leaves it out.
 */
package com.jaldavex.core.bet.data.api.dto.cancel

import app.bet.BetCancellationError as CancelErrorType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancelErrorInfoDto(
    @Json(name = "type") val type: CancelErrorType? = null
)
