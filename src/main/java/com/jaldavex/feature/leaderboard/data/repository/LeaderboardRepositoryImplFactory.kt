/*
 * Builds LeaderboardRepositoryImpl from four providers for injection. Each get call asks every
 * provider for its value and constructs a fresh repository, so nothing is kept here. create wraps
 * the providers into a factory, while newInstance takes ready dependencies and needs no providers.
 */
package com.jaldavex.feature.leaderboard.data.repository

import leaderboard.api.LeaderboardApi
import inject.Factory
import leaderboard.LeaderboardDetailsMapper
import leaderboard.RankingMapper
import provider.Provider
import storage.LeaderboardLocalStorage

class LeaderboardRepositoryImplFactory(
    private val apiClient: Provider<LeaderboardApi>,
    private val detailsMapper: Provider<LeaderboardDetailsMapper>,
    private val rankingMapper: Provider<RankingMapper>,
    private val localStorage: Provider<LeaderboardLocalStorage>,
) : Factory<LeaderboardRepositoryImpl> {
    override fun get(): LeaderboardRepositoryImpl {
        // The providers are resolved in constructor order: API client, details mapper, ranking
        // mapper, local storage.
        return Companion.newInstance(
            apiClient.get(),
            detailsMapper.get(),
            rankingMapper.get(),
            localStorage.get(),
        )
    }

    companion object {
        /**
         * JvmStatic lets Java callers call create on the class without going through Companion.
         */
        @JvmStatic
        fun create(
            apiClient: Provider<LeaderboardApi>,
            detailsMapper: Provider<LeaderboardDetailsMapper>,
            rankingMapper: Provider<RankingMapper>,
            localStorage: Provider<LeaderboardLocalStorage>,
        ): LeaderboardRepositoryImplFactory =
            LeaderboardRepositoryImplFactory(apiClient, detailsMapper, rankingMapper, localStorage)

        fun newInstance(
            apiClient: LeaderboardApi,
            detailsMapper: LeaderboardDetailsMapper,
            rankingMapper: RankingMapper,
            localStorage: LeaderboardLocalStorage,
        ): LeaderboardRepositoryImpl =
            LeaderboardRepositoryImpl(apiClient, detailsMapper, rankingMapper, localStorage)
    }
}
