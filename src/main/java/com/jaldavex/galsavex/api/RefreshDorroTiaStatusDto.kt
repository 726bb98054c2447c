/*
 * Holds one selection's identifier, odds, handicap, numeric status and several availability flags,
 * all nullable and defaulting to null, with short JSON keys such as iafc mapped to longer property
 * names.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.bet.model.SelectionStatus

@JsonClass(generateAdapter = true)
data class RefreshDorroTiaStatusDto(
    @Json(name = "identifier")
    val identifier: IdentifierDto? = null,

    @Json(name = "odds")
    val odds: Double? = null,

    @Json(name = "handicap")
    val handicap: Double? = null,

    @Json(name = "status")
    val status: Int? = null,

    @Json(name = "isBoostedOdd")
    val isBoostedOdd: Boolean? = null,

    @Json(name = "iafc")
    val isAvailableForCashout: Boolean? = null,

    @Json(name = "iafm")
    val isAvailableForMultiplus: Boolean? = null,

    @Json(name = "iso")
    val isSingleOnly: Boolean? = null,

    @Json(name = "is_pelladex_available")
    val isAvailableForBetBuilder: Boolean? = null
) {
    /**
     * Scans the enum in declaration order and returns the first entry whose value equals status,
     * or NONE when status is null or matches no entry.
     */
    fun getSelectionStatus(): SelectionStatus =
        SelectionStatus.values().firstOrNull { status == it.value } ?: SelectionStatus.NONE
}
