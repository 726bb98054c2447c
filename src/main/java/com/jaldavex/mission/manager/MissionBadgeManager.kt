/*
 * Tracks a badge count of claimable missions that have not yet been marked as seen, and pushes
 * that count to countStream. updateMissions derives the claimable ids from a mission set and
 * subtracts the ids stored by the last saveAndReset or reset(false). saveAndReset writes the
 * current claimable ids to missionsPreferences and sets the count to zero, so it stores whatever
 * the last update or reset left in claimableIds. The identifiers set is kept apart and is not read
 * by the badge logic.
 */
package com.jaldavex.mission.manager

import com.jaldavex.mission.model.Mission
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import app.mission.mapping.MissionStatus
import app.missions.MissionsLocalStorage

class MissionBadgeManager(
    private val missionsPreferences: MissionsLocalStorage,
) {
    /**
     * Starting at 0 gives subscribers a value at once, and distinctUntilChanged drops repeats such
     * as two updates that both yield 2.
     */
    private val countRelay = BehaviorRelay.createDefault<Int>(0)
    val countStream: Observable<Int> = countRelay.distinctUntilChanged()

    // saved data
    private var claimableIds: Set<String> = emptySet()
    private val storedIds: MutableSet<String> = mutableSetOf()

    // current state
    private val identifiers = mutableSetOf<String>()
    private var badgeIds: Set<String> = emptySet()

    /**
     * Because && binds tighter than ||, an id counts if it is OPTED_OUT, or if it is STARTED with
     * card progress exactly 0; a STARTED mission whose display, card or progress is null is left
     * out.
     */
    private fun Set<Mission>.filterClaimable(): Set<String> = filter { it.status == MissionStatus.OPTED_OUT || it.status == MissionStatus.STARTED && it.display?.card?.progress == 0 }.map { it.identifier }.toSet()

    private fun Set<String>.combineWithStoredIds(): Set<String> = this subtract storedIds

    private fun setBadgeIds(value: Set<String>) {
        badgeIds = value
        countRelay.accept(value.size)
    }

    fun addIdentifier(identifier: String) {
        identifiers.add(identifier)
    }

    fun clearIdentifiers() {
        identifiers.clear()
    }

    /**
     * Saves the current claimable ids as seen and drops the badge count to 0. The next
     * updateMissions leaves these stored ids out of the badge count.
     */
    fun saveAndReset() {
        missionsPreferences.setMissionsIds(claimableIds)
        storedIds.clear()
        storedIds.addAll(claimableIds)
        setBadgeIds(emptySet())
    }

    fun updateMissions(missionList: Set<Mission>): Boolean {
        claimableIds = missionList.filterClaimable()
        // Example: claimable {a, b, c} with storedIds {a} gives badge {b, c}, a count of 2, and a
        // return value of true.
        setBadgeIds(claimableIds.combineWithStoredIds())
        return badgeIds.isNotEmpty()
    }

    fun containsIdentifier(identifier: String): Boolean = identifier in identifiers

    fun reset(deleteMissions: Boolean) {
        if (deleteMissions) {
            claimableIds = emptySet()
            setBadgeIds(emptySet())
            storedIds.clear()
        } else {
            // Unlike the deleting branch, this one leaves the badge count alone and only reloads
            // the seen ids, so the next updateMissions subtracts them.
            claimableIds = missionsPreferences.missionsIds
            storedIds.clear()
            storedIds.addAll(claimableIds)
        }
    }
}
