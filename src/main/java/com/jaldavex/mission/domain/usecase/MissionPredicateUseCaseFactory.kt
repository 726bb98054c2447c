package com.jaldavex.mission.domain.usecase

import com.jaldavex.mission.manager.MissionCoreManager
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Dagger Factory for MissionPredicateUseCase: get() resolves the manager from its Provider on
 * every call and returns a new use case. create wraps a Provider and newInstance takes a resolved
 * manager.
 */
class MissionPredicateUseCaseFactory(
    private val missionManager: Provider<MissionCoreManager>
) : Factory<MissionPredicateUseCase> {

    override fun get(): MissionPredicateUseCase {
        return newInstance(missionManager.get())
    }

    companion object {
        @JvmStatic
        fun create(missionManager: Provider<MissionCoreManager>): MissionPredicateUseCaseFactory {
            return MissionPredicateUseCaseFactory(missionManager)
        }

        fun newInstance(missionManager: MissionCoreManager): MissionPredicateUseCase {
            return MissionPredicateUseCase(missionManager)
        }
    }
}
