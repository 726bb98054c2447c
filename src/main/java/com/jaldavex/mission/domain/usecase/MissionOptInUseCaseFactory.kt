package com.jaldavex.mission.domain.usecase

import com.jaldavex.mission.manager.MissionCoreManager
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Dagger Factory for MissionOptInUseCase: get() resolves the manager from its Provider each time
 * and builds a new use case. newInstance does the same from a manager that is already resolved.
 */
class MissionOptInUseCaseFactory(
    private val missionManager: Provider<MissionCoreManager>
) : Factory<MissionOptInUseCase> {

    override fun get(): MissionOptInUseCase {
        return newInstance(missionManager.get())
    }

    companion object {
        @JvmStatic
        fun create(missionManager: Provider<MissionCoreManager>): MissionOptInUseCaseFactory {
            return MissionOptInUseCaseFactory(missionManager)
        }

        fun newInstance(missionManager: MissionCoreManager): MissionOptInUseCase {
            return MissionOptInUseCase(missionManager)
        }
    }
}
