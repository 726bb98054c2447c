/*
 * Describes which account sections an exclusion state still allows, as seven nullable flags read
 * from JSON; any flag missing from the payload stays null rather than false, so callers must
 * decide how to treat null.
 */
package com.jaldavex.account.features.exclusion.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExclusionRestrictedAccessRightsDto(
    @Json(name = "can_sponsor_friend")
    val canAccessReferFriend: Boolean?,
    @Json(name = "can_access_to_personal_infos")
    val canAccessPersonalInformation: Boolean?,
    @Json(name = "can_set_deposit_limit")
    val canAccessDepositLimit: Boolean?,
    @Json(name = "can_set_betting_limit")
    val canAccessWageringLimit: Boolean?,
    @Json(name = "can_self_exclude")
    val canAccessSelfExclusion: Boolean?,
    @Json(name = "can_close_permanently")
    val canAccessAccountClosure: Boolean?,
    @Json(name = "can_set_options")
    val canAccessSettings: Boolean?,
)
