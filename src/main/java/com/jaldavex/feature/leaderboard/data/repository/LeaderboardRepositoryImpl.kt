/*
 * Serves leaderboard data from two sources. Details and rankings are fetched from the API and
 * mapped to domain models, while cache entries are read and written through local storage.
 */
package com.jaldavex.feature.leaderboard.data.repository

import leaderboard.api.LeaderboardApi
import io.reactivex.Single
import leaderboard.LeaderboardDetailsMapper
import leaderboard.RankingMapper
import leaderboard.domain.CacheEntry
import model.Leaderboard
import model.LeaderboardRanking
import storage.LeaderboardLocalStorage
import data.store.DataStore

class LeaderboardRepositoryImpl(
    private val apiClient: LeaderboardApi,
    private val detailsMapper: LeaderboardDetailsMapper,
    private val rankingMapper: RankingMapper,
    private val localStorage: LeaderboardLocalStorage,
) : DataStore {
    override fun getStoredItem(identifier: String): Single<Leaderboard> {
        return apiClient.fetchDetails(identifier)
            .map(detailsMapper::map)
    }

    /**
     * map runs only on success, so a failed fetch reaches subscribers as an error without being
     * mapped.
     */
    override fun getStoredItemAt(identifier: String, position: Int): Single<LeaderboardRanking> {
        return apiClient.fetchRankings(identifier, position)
            .map(rankingMapper::mapRanking)
    }

    override fun getItemEntry(identifier: String): CacheEntry? = localStorage.getEntry(identifier)

    /**
     * hasItem and getItemEntry each delegate separately, so checking and then getting takes two
     * storage lookups.
     */
    override fun hasItem(identifier: String): Boolean = localStorage.hasEntry(identifier)

    override fun saveItem(lastKnownRank: CacheEntry) = localStorage.saveEntry(lastKnownRank)
}
