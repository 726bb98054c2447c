/*
 * Holds the selection ids, optional match id and eligible missions together.
 */
package com.jaldavex.mission.model

data class MissionEligibilities(
    val selectionIds: List<String>,
    val matchId: Long?,
    val eligibleMissions: List<MissionEligibility.Eligible>
)
