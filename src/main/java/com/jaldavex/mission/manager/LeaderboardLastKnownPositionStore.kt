/*
 * Keeps each mission's last known leaderboard position as a JSON string, both in an in-memory map
 * and in MissionsLocalStorage. The map is filled from storage once at construction. Lookups read
 * only the map, then decode the string to a DTO and map it, falling back to a default.
 * storePosition updates map and storage together, and removeUnavailableMissions deletes ids absent
 * from the given list.
 */
package com.jaldavex.mission.manager

import com.jaldavex.mission.dto.LeaderboardLastKnownPositionDto
import leaderboard.mapping.LeaderboardPositionMapper
import leaderboard.mapping.MoshiJsonConverter
import mission.card.LeaderboardLastKnownPosition
import app.missions.MissionsLocalStorage

class LeaderboardLastKnownPositionStore(
    private val preferences: MissionsLocalStorage,
    private val jsonMapper: MoshiJsonConverter,
    private val leaderboardLastKnownPositionMapper: LeaderboardPositionMapper,
) {
    private companion object {
        /**
         * Returned when a mission has no cached entry or the decode-and-map chain gives null.
         */
        private val DEFAULT_POSITION = LeaderboardLastKnownPosition(false, Int.MAX_VALUE, false, null)
    }

    private val cachedPositions: MutableMap<String, String> = linkedMapOf()

    init { cachedPositions += preferences.getLeaderboardLastKnownPositions() }

    /**
     * Reads only the cache, so storage changes made outside this instance after init are not seen.
     */
    fun findLastKnownPosition(missionId: String): LeaderboardLastKnownPosition = cachedPositions[missionId]
        ?.let {
            leaderboardLastKnownPositionMapper.map(
                jsonMapper.fromJson(it, LeaderboardLastKnownPositionDto::class.java) as LeaderboardLastKnownPositionDto?
            )
        } ?: DEFAULT_POSITION

    fun removeUnavailableMissions(availableMissionIds: List<String>) {
        // Stale ids come from the storage keys rather than the cache, so entries held only in
        // storage are also removed.
        val lastKnownPositionToRemove = preferences.getLeaderboardLastKnownPositions().keys subtract availableMissionIds.toSet()
        lastKnownPositionToRemove.forEach { missionId ->
            cachedPositions.remove(missionId)
            preferences.removeLeaderboardPosition(missionId)
        }
    }

    fun storePosition(
        missionId: String,
        position: Int,
        upArrowVisible: Boolean,
        downArrowVisible: Boolean,
        expiredTime: Long,
    ) {
        val leaderboardLastKnownPosition =
            LeaderboardLastKnownPositionDto(upArrowVisible, position, downArrowVisible, expiredTime)
        // A null serialization becomes an empty string, which is still cached and stored.
        val serializedPosition = jsonMapper.toJson(leaderboardLastKnownPosition, LeaderboardLastKnownPositionDto::class.java)
            .orEmpty()
        cachedPositions[missionId] = serializedPosition
        preferences.setLeaderboardPosition(missionId, serializedPosition)
    }
}
