/*
 * Data class for a placed bet in JSON form, holding the stake, optional bet id, odds, system type
 * and flag, and its SportRoxDorroTiaDto selections.
 */
package com.jaldavex.feature.galsavex.ui.analytics.rox

import analytics.BetDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SportRoxPlacedBetDto(

    @Json(name = "bet_id")
    val betId: String?,

    @Json(name = "odds")
    val odds: Double?,

    @Json(name = "stake")
    val stake: Double,

    @Json(name = "system_type")
    val systemType: String?,

    @Json(name = "is_combipulse")
    val isCombipulse: Boolean?,

    @Json(name = "selections")
    val selections: List<SportRoxDorroTiaDto>,

) : BetDto {

    /**
     * Returns the same values with betId set to null; the selections list is shared, not
     * duplicated.
     */
    override fun copy(): SportRoxPlacedBetDto {
        return copy(betId = null)
    }
}
