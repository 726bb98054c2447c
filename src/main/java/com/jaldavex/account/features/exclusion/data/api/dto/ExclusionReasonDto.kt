/*
 * Describes one exclusion reason: its code, a minimum and a maximum duration each split into a
 * unit and a number, and a tracking action name. Every property is nullable and defaults to null,
 * so any subset of keys yields an instance.
 */
package com.jaldavex.account.features.exclusion.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import duration.AmountViewState

@JsonClass(generateAdapter = true)
data class ExclusionReasonDto(
    @Json(name = "reason_code")
    val code: String? = null,
    @Json(name = "minimum_duration_unit")
    val minDurationUnit: AmountViewState? = null,
    @Json(name = "minimum_duration_value")
    val minDurationValue: Int? = null,
    @Json(name = "maximum_duration_unit")
    val maxDurationUnit: AmountViewState? = null,
    @Json(name = "maximum_duration_value")
    val maxDurationValue: Int? = null,
    @Json(name = "rox_action_name")
    val trackingActionName: String? = null,
)
