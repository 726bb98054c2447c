/*
 * Tracks the ids of missions whose status is READY_TO_CLAIM and publishes how many there are. Each
 * update replaces the stored id set and pushes its size into a BehaviorRelay that starts at 0.
 * distinctCount drops repeated counts. updateAndHasNewClaimable reports new ids only when the new
 * set is at least as large as the previous one.
 */
package com.jaldavex.mission.manager

import com.jaldavex.mission.model.Mission
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import app.mission.mapping.MissionStatus

class ClaimableMissionManager {
    private val countRelay = BehaviorRelay.createDefault(0)

    private var claimableMissions = setOf<String>()

    /**
     * New subscribers get the latest count at once, because the relay replays its current value.
     */
    val distinctCount: Observable<Int> = countRelay
        .distinctUntilChanged()

    private fun Set<Mission>.mapToIds(): Set<String> = map { it.identifier }
        .toSet()

    /**
     * Example: previous {a,b} and new {b,c} give {c}; new {c} alone is smaller, so the result is
     * empty even though c is new.
     */
    private fun Set<String>.subtractIfGrowing(previous: Set<String>): Set<String> = when {
        this.size >= previous.size -> this.subtract(previous)
        else -> emptySet()
    }

    private fun Set<Mission>.claimableIds(): Set<String> = filter { it.status == MissionStatus.READY_TO_CLAIM }
        .toSet()
        .mapToIds()

    private fun updateMissions(missions: Set<String>) {
        claimableMissions = missions
        countRelay.accept(missions.count())
    }

    fun clear() = updateMissions(emptySet())

    /**
     * Update local mission list and return true if there are new claimables missions
     */
    fun updateAndHasNewClaimable(missionList: Set<Mission>): Boolean {
        val newMissionList = missionList.claimableIds()
        // Must run before updateMissions, which overwrites claimableMissions with the new set.
        val differenceItems = newMissionList.subtractIfGrowing(claimableMissions)
        updateMissions(newMissionList)
        return differenceItems.isNotEmpty()
    }
}
