/*
 * Lets Dagger build MissionCandidateUseCase. The factory holds one provider per dependency; each
 * time get is called, it pulls a value from every provider and passes them to the constructor.
 * create builds the factory itself from providers, while createMissionCandidateUseCase builds the
 * use case from ready values, so both paths end in the same constructor call.
 */
package com.jaldavex.mission.domain.usecase

import com.jaldavex.mission.manager.MissionBadgeManager
import com.jaldavex.mission.manager.MissionCoreManager
import app.missions.MissionsLocalStorage
import app.functional.RewardGameLoader

class MissionCandidateUseCaseFactory(
    private val manager: javax.inject.Provider<MissionCoreManager>,
    private val newMissionManager: javax.inject.Provider<MissionBadgeManager>,
    private val missionsPreferences: javax.inject.Provider<MissionsLocalStorage>,
    private val getRewardGameUrlUseCase: javax.inject.Provider<RewardGameLoader>,
) : dagger.internal.Factory<MissionCandidateUseCase> {
    /**
     * A new use case is made on every call; whether its dependencies are shared depends on what
     * each provider returns.
     */
    override fun get(): MissionCandidateUseCase = createMissionCandidateUseCase(
        manager = manager.get(),
        newMissionManager = newMissionManager.get(),
        missionsPreferences = missionsPreferences.get(),
        getRewardGameUrlUseCase = getRewardGameUrlUseCase.get(),
    )
    companion object {
        // Static for Java callers; it only wraps the providers and asks none of them for a value
        // yet.
        @JvmStatic
        fun create(
            manager: javax.inject.Provider<MissionCoreManager>,
            newMissionManager: javax.inject.Provider<MissionBadgeManager>,
            missionsPreferences: javax.inject.Provider<MissionsLocalStorage>,
            getRewardGameUrlUseCase: javax.inject.Provider<RewardGameLoader>,
        ): MissionCandidateUseCaseFactory =
            MissionCandidateUseCaseFactory(
                manager,
                newMissionManager,
                missionsPreferences,
                getRewardGameUrlUseCase,
            )
        fun createMissionCandidateUseCase(
            manager: MissionCoreManager,
            newMissionManager: MissionBadgeManager,
            missionsPreferences: MissionsLocalStorage,
            getRewardGameUrlUseCase: RewardGameLoader,
        ): MissionCandidateUseCase =
            MissionCandidateUseCase(
                manager,
                newMissionManager,
                missionsPreferences,
                getRewardGameUrlUseCase,
            )
    }
}
