/*
 * Dagger Factory for InAppMessageMissionUseCase: get() resolves the manager from its Provider on
 * every call and wraps it in a new use case, so each get() returns a fresh instance.
 */
package com.jaldavex.mission.domain.usecase

import com.jaldavex.mission.manager.MissionCoreManager
import dagger.internal.Factory
import javax.inject.Provider

class InAppMessageMissionUseCaseFactory(
    private val missionManager: Provider<MissionCoreManager>
) : Factory<InAppMessageMissionUseCase> {

    override fun get(): InAppMessageMissionUseCase {
        return newInstance(missionManager.get())
    }

    companion object {
        @JvmStatic
        fun create(missionManager: Provider<MissionCoreManager>): InAppMessageMissionUseCaseFactory {
            return InAppMessageMissionUseCaseFactory(missionManager)
        }

        /**
         * Builds the use case from an already resolved manager, without going through any
         * Provider.
         */
        fun newInstance(missionManager: MissionCoreManager): InAppMessageMissionUseCase {
            return InAppMessageMissionUseCase(missionManager)
        }
    }
}
