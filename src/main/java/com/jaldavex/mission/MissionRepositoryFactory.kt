package com.jaldavex.mission

import leaderboard.mapping.ChallengesMapper
import leaderboard.mapping.MissionDtoMapper
import retrofit2.Retrofit

class MissionRepositoryFactory(
    private val retrofit: n90.a_2<Retrofit>,
    private val missionMapper: n90.a_2<MissionDtoMapper>,
    private val challengesMapper: n90.a_2<ChallengesMapper>
) : n80.c_2<MissionRepository> {

    /**
     * Each get() reads all three dependencies at that moment and builds a new MissionRepository.
     */
    override fun get() = createMissionRepository(
        retrofit.get(),
        missionMapper.get(),
        challengesMapper.get()
    )

    companion object {
        @JvmStatic
        fun create(
            retrofit: n90.a_2<Retrofit>,
            missionMapper: n90.a_2<MissionDtoMapper>,
            challengesMapper: n90.a_2<ChallengesMapper>
        ) = MissionRepositoryFactory(
            retrofit,
            missionMapper,
            challengesMapper
        )

        // Lets callers build a repository directly when the dependencies are already at hand,
        // without the n90.a_2 wrappers.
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
