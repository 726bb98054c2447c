/*
 * Holds the free-text descriptions of a mission's conditions, along with its rules and prizes,
 * parceled by the Parcelize plugin.
 */
package com.jaldavex.mission.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MissionEditorialConditions(
    val events: String?,
    val eligibleBets: String?,
    val access: String?,
    val order: String?,
    val reward: String?,
    val rules: List<String>?,
    val prizes: List<MissionPrize>?,
    val betType: String?
) : Parcelable
