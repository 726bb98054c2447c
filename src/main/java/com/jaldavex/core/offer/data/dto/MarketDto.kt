/*
 * Describes one betting market as it arrives in JSON, mapping snake_case keys onto Kotlin
 * properties, with the event details nested as EventInfoDto and the trait details nested as
 * MarketTypeTraitsDto. Since generateAdapter is set, Moshi builds its adapter the same way it
 * builds the one for EventInfoDto.
 */
package com.jaldavex.core.offer.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Non-nullable properties such as id, name, marketTypeCode and categories have no defaults, so a
 * JSON object missing any of them fails to parse. The selections property is a nullable list of
 * lists, and betCount is read from last_minute_bet_count.
 */
@JsonClass(generateAdapter = true)
data class MarketDto(
  @Json(name = "id") val id: Long,
  @Json(name = "name") val name: String,
  @Json(name = "short_name") val shortName: String?,
  @Json(name = "position") val position: Int,
  @Json(name = "has_boosted_odds") val hasBoostedOdds: Boolean,
  @Json(name = "is_cashoutable") val isCashoutable: Boolean,
  @Json(name = "is_main_market") val isMainMarket: Boolean?,
  @Json(name = "last_minute_bet_count") val betCount: Int?,
  @Json(name = "is_eligible_boost") val isEligibleBoost: Boolean?,
  @Json(name = "is_pelladex_eligible") val isPelladexEligible: Boolean?,
  @Json(name = "market_description_id") val marketDescriptionId: Int?,
  @Json(name = "market_type_code") val marketTypeCode: String,
  @Json(name = "market_type_layout") val marketTypeLayout: Int,
  @Json(name = "trait") val traits: MarketTypeTraitsDto?,
  @Json(name = "is_suspended") val isSuspended: Boolean?,
  @Json(name = "is_outright") val isOutright: Boolean?,
  @Json(name = "selections") val selections: List<List<SelectionDto>>?,
  @Json(name = "categories") val categories: List<String>,
    @Json(name = "event_info") val eventInfo: EventInfoDto?,
    @Json(name = "full_name") val fullName:String?,
    @Json(name = "nb_scorers_in_selection") val scorersCountInSelection: Int?,
    @Json(name = "numeric_value") val numericValue: Double?,
    @Json(name = "super_sub_duration") val superSubDuration: Int?
)
