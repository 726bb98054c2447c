/*
 * JSON-mapped data for a reoffered bet: current and previous odds, both optional, a required stake
 * and is_combipulse flag, and a list of SportRoxReofferDorroTiaDto selections.
 */
package com.jaldavex.feature.galsavex.ui.analytics.rox

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SportRoxReofferBetDto(

    @Json(name = "odds")
    val odds: Double?,

    @Json(name = "old_odds")
    val oldOdds: Double?,

    @Json(name = "stake")
    val stake: Double,

    @Json(name = "is_combipulse")
    val isCombipulse: Boolean,

    @Json(name = "selections")
    val selections: List<SportRoxReofferDorroTiaDto>,
)
