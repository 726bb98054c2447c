/*
 * Holds winning and loss totals with the id of the last movement, read from the JSON key
 * lastMvtId.
 */
package com.jaldavex.user.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlraDorTransactionsDto(
    @Json(name = "winnings")
    val winnings: Double,
    @Json(name = "losses")
    val losses: Double,
    @Json(name = "lastMvtId")
    val lastMovementtId: Long,
)
