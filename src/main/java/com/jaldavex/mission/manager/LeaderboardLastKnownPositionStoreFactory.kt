/*
 * Builds LeaderboardLastKnownPositionStore instances from three providers. get resolves each
 * provider at call time and passes the results to newInstance. Each get call therefore creates a
 * new store, and that store reloads positions from storage in its init block. create only wraps
 * the providers, while newInstance calls the constructor directly with ready instances.
 */
package com.jaldavex.mission.manager

import factory.Factory
import leaderboard.mapping.LeaderboardPositionMapper
import leaderboard.mapping.MoshiJsonConverter
import provider.Provider
import app.missions.MissionsLocalStorage

internal class LeaderboardLastKnownPositionStoreFactory(
    private val preferences: Provider<MissionsLocalStorage>,
    private val jsonMapper: Provider<MoshiJsonConverter>,
    private val leaderboardLastKnownPositionMapper: Provider<LeaderboardPositionMapper>
) : Factory<LeaderboardLastKnownPositionStore> {
    /**
     * Providers are resolved on every call rather than once, so the store receives whatever each
     * provider returns at that moment.
     */
    override fun get(): LeaderboardLastKnownPositionStore = newInstance(
        preferences.get(),
        jsonMapper.get(),
        leaderboardLastKnownPositionMapper.get()
    )

    companion object {
        // @JvmStatic lets Java code call create on the class itself without going through
        // Companion.
        @JvmStatic
        fun create(
            preferences: Provider<MissionsLocalStorage>,
            jsonMapper: Provider<MoshiJsonConverter>,
            leaderboardLastKnownPositionMapper: Provider<LeaderboardPositionMapper>
        ): LeaderboardLastKnownPositionStoreFactory =
            LeaderboardLastKnownPositionStoreFactory(preferences, jsonMapper, leaderboardLastKnownPositionMapper)

        // Takes resolved dependencies, so it can be called without any providers.
        fun newInstance(
            preferences: MissionsLocalStorage,
            jsonMapper: MoshiJsonConverter,
            leaderboardLastKnownPositionMapper: LeaderboardPositionMapper
        ): LeaderboardLastKnownPositionStore =
            LeaderboardLastKnownPositionStore(preferences, jsonMapper, leaderboardLastKnownPositionMapper)
    }
}
