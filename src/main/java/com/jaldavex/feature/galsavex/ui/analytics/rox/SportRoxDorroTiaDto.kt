/*
 * Holds one bet selection's details as a Moshi-mapped record, each Kotlin property bound to a
 * snake_case JSON key.
 */
package com.jaldavex.feature.galsavex.ui.analytics.rox

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keys whose properties have defaults may be missing from the JSON. The generated adapter fails on
 * input without odds, is_live or event_id, because these are neither nullable nor defaulted.
 */
@JsonClass(generateAdapter = true)
data class SportRoxDorroTiaDto(
    @Json(name = "odds") val odds: Double,
    @Json(name = "is_live") val isLive: Boolean,
    @Json(name = "event_id") val eventId: Long,
    @Json(name = "sport_id") val sportId: String?,
    @Json(name = "hot_bet") val hotBet: Boolean = false,
    @Json(name = "hottest_hot_bet") val hottestHotBet: Boolean = false,
    @Json(name = "pelladex_comboselection_count") val betBuilderComboselectionCount: Int?,
    @Json(name = "edit_bet") val editBet: Boolean = false,
    @Json(name = "selection_id") val selectionId: List<Long> = listOf(),
    @Json(name = "top_mycombi") val velvaRo: Boolean = false,
    @Json(name = "copy_mybet_id") val copyBetId: String? = null,
    @Json(name = "token_id") val tokenId: String? = null,
    @Json(name = "is_suggested_bet") val isSuggestedBet: Boolean = false,
)
