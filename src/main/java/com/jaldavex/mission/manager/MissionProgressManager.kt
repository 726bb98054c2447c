/*
 * Tracks mission progress between mission list updates, keeping the last STARTED and OPTED_OUT
 * snapshots in memory and mirroring them into missionsPreferences. updateMissions compares a new
 * mission set with those snapshots. It records missions that moved from STARTED to READY_TO_CLAIM
 * in startedProgress and missions that left OPTED_OUT in optedOutProgress. It then recomputes
 * pendingCounts from stored in-progress counts that differ from current progress. Each map is
 * published through its own BehaviorSubject, and the size of pendingCounts goes through
 * countStream. reset(false) loads the snapshots from storage, and resetMission or removeMission
 * store the current count once a mission is handled.
 */
package com.jaldavex.mission.manager

import com.jaldavex.mission.model.Mission
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import app.mission.mapping.MissionStatus
import app.missions.MissionsLocalStorage

class MissionProgressManager(
    private val missionsPreferences: MissionsLocalStorage,
) {
    private val countRelay = BehaviorRelay.createDefault<Int>(0)
    val countStream: Observable<Int> = countRelay.distinctUntilChanged()

    // saved data
    private var optedOutCounts: Map<String, Int> = emptyMap()
    private var startedCounts: Map<String, Int> = emptyMap()

    // current state
    private var pendingCounts: Map<String, Int> = emptyMap()
    private var readyToClaimIds: Set<String> = emptySet()

    private val pendingCountsSubject = BehaviorSubject.createDefault<Map<String, Int>>(emptyMap())
    /** Emits pendingCounts, which setPendingCounts updates. */
    val pendingCountsStream: Observable<Map<String, Int>> = pendingCountsSubject

    private var startedProgress: Map<String, Int> = emptyMap()
    private val startedProgressSubject = BehaviorSubject.createDefault<Map<String, Int>>(emptyMap())
    val startedProgressStream: Observable<Map<String, Int>> = startedProgressSubject

    private var optedOutProgress: Map<String, Int> = emptyMap()
    private val optedOutProgressSubject = BehaviorSubject.createDefault<Map<String, Int>>(emptyMap())
    val optedOutProgressStream: Observable<Map<String, Int>> = optedOutProgressSubject

    private fun Map<String, Int>.persistStartedProgress() {
        forEach { (missionId, counts) ->
            missionsPreferences.setToClaimablePendingAnimationMission(missionId, counts)
            setStartedProgress(startedProgress + mapOf(missionId to counts))
        }
    }

    private fun Map<String, Int>.persistOptedOutProgress() {
        forEach { (missionId, counts) ->
            missionsPreferences.setToStartedPendingAnimationMission(missionId, counts)
            setOptedOutProgress(optedOutProgress + mapOf(missionId to counts))
        }
    }

    private fun Set<Mission>.getStartedProgress(): Map<String, Int> = filter { it.status == MissionStatus.STARTED }.associate {
        it.identifier to (it.display?.card?.progress ?: 0)
    }

    private fun Set<Mission>.getOptedOutProgress(): Map<String, Int> = filter { it.status == MissionStatus.OPTED_OUT }.map {
        it.identifier
    }.associateWith { 0 }

    private fun Set<Mission>.getReadyToClaimIds(): Set<String> = filter { it.status == MissionStatus.READY_TO_CLAIM }.map { it.identifier }.toSet()

    /**
     * Only keys present in both maps are compared, and the value kept is other's; example: {a: 2,
     * b: 3}.diff({a: 5, b: 3, c: 1}) gives {a: 5}.
     */
    private fun Map<String, Int>.diff(other: Map<String, Int>): Map<String, Int> = buildMap {
        (other.keys intersect this@diff.keys).forEach {
            val oldCount = this@diff[it] ?: 0
            val newCount = other[it] ?: 0
            if (oldCount != newCount) {
                put(it, newCount)
            }
        }
    }

    private fun Set<String>.removeStartedIds() {
        forEach { missionsPreferences.removeInProgressMission(it) }
    }

    private fun Set<String>.removeOptedOutIds() {
        forEach { missionsPreferences.removeOptedOutMission(it) }
    }

    /**
     * Stores a count of 0 for each receiver key missing from startedCounts, so updateMissions must
     * call it before it replaces startedCounts.
     */
    private fun Map<String, Int>.resetOptedOutCounts() {
        val intersect = keys intersect startedCounts.keys
        (keys - intersect).forEach { missionId ->
            missionsPreferences.setInProgressMission(missionId, 0)
        }
    }

    /**
     * Marks each receiver key missing from optedOutCounts as opted out in storage; it reads the
     * old snapshot, so it must run before optedOutCounts is replaced.
     */
    private fun Map<String, Int>.resetStartedCounts() {
        val intersect = keys intersect optedOutCounts.keys
        (keys - intersect).forEach { missionId ->
            missionsPreferences.setOptedOutMission(missionId)
        }
    }

    private fun setStartedProgress(value: Map<String, Int>) {
        startedProgress = value
        startedProgressSubject.onNext(value)
    }

    private fun setPendingCounts(value: Map<String, Int>) {
        pendingCounts = value
        countRelay.accept(value.size)
        pendingCountsSubject.onNext(value)
    }

    private fun setOptedOutProgress(value: Map<String, Int>) {
        optedOutProgress = value
        optedOutProgressSubject.onNext(value)
    }

    /**
     * The receiver's counts win in diff, so a stored count of 2 against a current progress of 5
     * yields {a: 5} and a count of 1.
     */
    private fun Map<String, Int>.updateCounts() {
        setPendingCounts(
            missionsPreferences.inProgressMissions.diff(this),
        )
    }

    fun getMissionCountOrDefault(missionId: String, defaultCount: Int): Int = if (isStarted(missionId) || missionId in readyToClaimIds) {
        defaultCount
    } else {
        startedCounts[missionId] ?: 0
    }

    /**
     * The checks run in this order, and getValue always finds a key because each branch is guarded
     * by a membership check. A pending mission reports its older stored count rather than its
     * current progress, since isStarted is already false by then.
     */
    fun getMissionCount(missionId: String, defaultCount: Int): Int = when {
        isOptedOut(missionId) -> optedOutProgress.getValue(missionId)
        isStarted(missionId) -> startedProgress.getValue(missionId)
        missionId in pendingCounts -> getStoredCount(missionId)
        else -> getMissionCountOrDefault(missionId, defaultCount)
    }

    /**
     * Drops the pending entry and stores the latest snapshot count, so the next updateCounts sees
     * no difference for this id.
     */
    fun resetMission(missionId: String) {
        setPendingCounts(pendingCounts - missionId)
        missionsPreferences.setInProgressMission(missionId, startedCounts[missionId] ?: 0)
    }

    fun removeMission(missionId: String) {
        if (isOptedOut(missionId)) {
            setOptedOutProgress(optedOutProgress - missionId)
            missionsPreferences.removeToStartedPendingAnimationMission(missionId)
        } else {
            if (isStarted(missionId)) {
                setStartedProgress(startedProgress - missionId)
                missionsPreferences.removeToClaimablePendingAnimationMission(missionId)
            } else {
                setPendingCounts(pendingCounts - missionId)
                missionsPreferences.setInProgressMission(missionId, startedCounts[missionId] ?: 0)
            }
        }
    }

    fun getStoredCount(missionId: String): Int = if (isStarted(missionId)) {
        startedProgress[missionId] ?: 0
    } else {
        missionsPreferences.inProgressMissions[missionId] ?: 0
    }

    fun updateMissions(missionList: Set<Mission>): Boolean {
        val optedOut = missionList.getOptedOutProgress()
        val started = missionList.getStartedProgress()
        val readyToClaim = missionList.getReadyToClaimIds()
        // Previously STARTED ids whose progress changed; a non-empty result is what updateMissions
        // returns.
        val reduce = startedCounts.diff(started)
        val differentStarted = (startedCounts - started.keys)
        // Removing the keys that are not ready to claim leaves only ids that moved from STARTED to
        // READY_TO_CLAIM, each with its last started count; example: differentStarted {a: 3, b: 1}
        // and readyToClaim {a} give {a: 3}.
        val newClaimableCounts = (differentStarted - (differentStarted - readyToClaim).keys)

        val removedStarted = (optedOutCounts - optedOut.keys)

        // These two calls compare against the previous snapshots, so they must run before the
        // assignments below.
        optedOut.resetStartedCounts()
        started.resetOptedOutCounts()
        newClaimableCounts.persistStartedProgress()
        removedStarted.persistOptedOutProgress()
        removedStarted.keys.removeOptedOutIds()
        differentStarted.keys.removeStartedIds()
        optedOutCounts = optedOut
        startedCounts = started
        readyToClaimIds = readyToClaim
        // Runs after storage is updated, so newly STARTED ids, stored at 0, and removed ids are
        // reflected in the diff.
        started.updateCounts()
        return reduce.isNotEmpty()
    }

    fun reset(deleteMissions: Boolean) {
        optedOutCounts = if (deleteMissions) emptyMap() else missionsPreferences.optedOutMissions
        startedCounts = if (deleteMissions) emptyMap() else missionsPreferences.inProgressMissions
        setStartedProgress(if (deleteMissions) emptyMap() else missionsPreferences.getToClaimablePendingAnimationMissions())
        setOptedOutProgress(if (deleteMissions) emptyMap() else missionsPreferences.getToStartedPendingAnimationMissions())

        // Without deleting, pendingCounts and readyToClaimIds keep their values; only the
        // snapshots and progress maps are reloaded from storage.
        if (deleteMissions) {
            setPendingCounts(emptyMap())
            readyToClaimIds = emptySet()
        }
    }

    fun hasPendingMission(missionId: String): Boolean = missionId in pendingCounts

    fun isStarted(missionId: String): Boolean = missionId in startedProgress

    fun isOptedOut(missionId: String): Boolean = missionId in optedOutProgress
}
