/*
 * Maps the eligibility DTO to the domain model, converting each mission with toEligible.
 */
package com.jaldavex.mission.model

import com.jaldavex.mission.dto.MissionEligibilitiesDto

fun MissionEligibilitiesDto.toMissionEligibilities(): MissionEligibilities {
    // Uses selectionIds if present, else the market selections' ids, else an empty list, and turns
    // every id into a string.
    val selectionIds = this.selectionIds?.map { it.toString() }
        ?: eligibilityMarketSelections?.map { it.id.toString() }
        ?: emptyList()
    return MissionEligibilities(
        selectionIds = selectionIds,
        matchId = matchId,
        eligibleMissions = eligibleMissions.map { it.toEligible() }
    )
}
