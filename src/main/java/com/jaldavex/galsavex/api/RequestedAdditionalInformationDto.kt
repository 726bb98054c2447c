/*
 * Flags asking for bet, ticket and selection information; each is serialized under its own
 * property name and defaults to false when omitted.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestedAdditionalInformationDto(
    @Json(name = "isBetInformationRequested")
    val isBetInformationRequested: Boolean = false,
    @Json(name = "isTicketInformationRequested")
    val isTicketInformationRequested: Boolean = false,
    @Json(name = "isSelectionInformationRequested")
    val isSelectionInformationRequested: Boolean = false
)
