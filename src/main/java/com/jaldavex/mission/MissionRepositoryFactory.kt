/*
 * A Dagger factory that builds a MissionRepository from three providers. Each provider is resolved
 * on every get(), so each call yields a new repository.
 */
package com.jaldavex.mission

import leaderboard.mapping.ChallengesMapper
import leaderboard.mapping.MissionDtoMapper
import retrofit2.Retrofit

class MissionRepositoryFactory(
    private val retrofit: javax.inject.Provider<Retrofit>,
    private val missionMapper: javax.inject.Provider<MissionDtoMapper>,
    private val challengesMapper: javax.inject.Provider<ChallengesMapper>
) : dagger.internal.Factory<MissionRepository> {

    /**
     * Resolves the providers in constructor order (Retrofit, mission mapper, challenges mapper)
     * before constructing the repository.
     */
    override fun get() = createMissionRepository(
        retrofit.get(),
        missionMapper.get(),
        challengesMapper.get()
    )

    companion object {
        // @JvmStatic exposes create as a static method to Java callers; it only stores the
        // providers and builds no repository yet.
        @JvmStatic
        fun create(
            retrofit: javax.inject.Provider<Retrofit>,
            missionMapper: javax.inject.Provider<MissionDtoMapper>,
            challengesMapper: javax.inject.Provider<ChallengesMapper>
        ) = MissionRepositoryFactory(
            retrofit,
            missionMapper,
            challengesMapper
        )

        // Lets callers build a repository directly when the dependencies are already at hand,
        // without the javax.inject.Provider wrappers.
        fun createMissionRepository(
            retrofit: Retrofit,
            missionMapper: MissionDtoMapper,
            challengesMapper: ChallengesMapper
        ) = MissionRepository(
            retrofit,
            missionMapper,
            challengesMapper
        )
    }
}
