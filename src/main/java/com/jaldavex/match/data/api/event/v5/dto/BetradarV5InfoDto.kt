/*
 * Carries five snake_case JSON fields; id and match_tracker_eligibility are non-null, while the
 * other three may be null or absent.
 */
package com.jaldavex.match.data.api.event.v5.dto

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Parcelize lets the whole object travel through an Android Bundle or Intent.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class BetradarV5InfoDto(
    @Json(name = "id") val id: Long,
    @Json(name = "betradar_sport_id") val betradarSportId: Int?,
    @Json(name = "match_tracker_eligibility") val matchTrackerEligibility: Boolean,
    @Json(name = "event_type") val eventType: String?,
    @Json(name = "basketball_box_score_eligibility") val basketballBoxScoreEligibility: Boolean?
) : Parcelable
