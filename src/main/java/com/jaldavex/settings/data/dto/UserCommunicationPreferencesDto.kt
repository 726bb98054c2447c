/*
 * Four nullable opt-in flags with snake_case JSON keys; none has a default, so the constructor
 * always takes all four.
 */
package com.jaldavex.settings.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserCommunicationPreferencesDto(
    @Json(name = "opt_in_email")
    val optInEmail: Boolean?,
    @Json(name = "opt_in_push")
    val optInPush: Boolean?,
    @Json(name = "opt_in_sms")
    val optInSms: Boolean?,
    @Json(name = "opt_in_push_bet_won")
    val optInPushBetWon: Boolean?
)
