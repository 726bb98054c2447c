/*
 * A read goes from key to stored string, through the JSON adapter, then through the mapper to a
 * CacheEntry, and a save runs the same steps in reverse. hasEntry only checks that a string is
 * stored and never parses it.
 */
package storage

import com.jaldavex.feature.leaderboard.data.local.dto.LeaderboardLastKnownRankDtoJsonAdapter
import com.squareup.moshi.Moshi
import leaderboard.domain.CacheEntry
import leaderboard.mapper.LeaderboardRankMapper

/**
 * Keeps the last known rank of the player per leaderboard, as JSON under one key a leaderboard.
 */
class LeaderboardLocalStorage(
    private val localStorage: LocalStorage,
    moshi: Moshi,
) {
    private val adapter = LeaderboardLastKnownRankDtoJsonAdapter(moshi)
    private val mapper = LeaderboardRankMapper()

    fun getEntry(identifier: String): CacheEntry? =
        localStorage.getString(key(identifier))?.let(adapter::fromJson)?.let(mapper::toDomain)

    fun hasEntry(identifier: String): Boolean = localStorage.getString(key(identifier)) != null

    fun saveEntry(entry: CacheEntry) {
        localStorage.putString(key(entry.identifier), adapter.toJson(mapper.toDto(entry)))
    }

    /**
     * Each leaderboard gets its own key, so identifier "weekly" gives
     * "leaderboard_last_known_rank_weekly".
     */
    private fun key(identifier: String) = "leaderboard_last_known_rank_$identifier"
}
