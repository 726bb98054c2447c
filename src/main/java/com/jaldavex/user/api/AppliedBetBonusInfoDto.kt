/*
 * Moshi model of the bonus info applied to a bet, with its adapter generated at compile time.
 * Every property is nullable and defaults to null, so a key missing from the JSON decodes to null
 * instead of failing.
 */
package com.jaldavex.user.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Each Json name equals its property name, which keeps the wire names fixed if a property is
 * renamed. The Date fields need a Date adapter registered on the Moshi instance, because Moshi has
 * none built in.
 */
@JsonClass(generateAdapter = true)
data class AppliedBetBonusInfoDto(

    @Json(name = "multipleBoostId")
    val multipleBoostId: Long? = null,

    @Json(name = "minOdds")
    val minOdds: Double? = null,

    @Json(name = "minNbSelection")
    val minNbSelection: Int? = null,

    @Json(name = "maxNbSelection")
    val maxNbSelection: Int? = null,

    @Json(name = "percentages")
    val percentages: List<PercentageDto>? = null,

    @Json(name = "status")
    val status: Int? = null,

    @Json(name = "creationDate")
    val creationDate: Date? = null,

    @Json(name = "startDate")
    val startDate: Date? = null,

    @Json(name = "endDate")
    val endDate: Date? = null,

    @Json(name = "suspendDate")
    val suspendDate: Date? = null,

    @Json(name = "countryCode")
    val countryCode: String? = null,

    @Json(name = "isGrossWinnings")
    val isGrossWinnings: Boolean? = null,

    @Json(name = "isBonusPercentLadder")
    val isBonusPercentLadder: Boolean? = null,

    @Json(name = "maxBoostAmount")
    val maxBoostAmount: Double? = null,

    @Json(name = "maxBoostAmountCurrencyCode")
    val maxBoostAmountCurrencyCode: String? = null,

    @Json(name = "notEligibleSelectionNullifiesAllBoost")
    val notEligibleSelectionNullifiesAllBoost: Boolean? = null,

    @Json(name = "freebetsAmountThreshold")
    val freebetsAmountThreshold: Double? = null

)
