/*
 * Dagger factory for MissionCoordinator: create stores five Providers, and each get resolves every
 * one of them and hands the results to createCoordinator, which builds a new MissionCoordinator.
 * No instance is cached here, so each get yields a fresh coordinator.
 */
package com.jaldavex.mission.manager

import com.jaldavex.mission.MissionRepository
import com.jaldavex.user.SessionManager
import dagger.internal.Factory
import javax.inject.Provider
import app.regulation3.RegulationFeatures
import app.providers2.Clock

class MissionCoordinatorProvider(
    private val userManager: Provider<SessionManager>,
    private val missionManager: Provider<MissionCoreManager>,
    private val missionApiClient: Provider<MissionRepository>,
    private val regulationBehavior: Provider<RegulationFeatures>,
    private val systemWrapper: Provider<Clock>,
) : Factory<MissionCoordinator> {

    override fun get(): MissionCoordinator = createCoordinator(
        userManager = userManager.get(),
        missionManager = missionManager.get(),
        missionApiClient = missionApiClient.get(),
        regulationBehavior = regulationBehavior.get(),
        systemWrapper = systemWrapper.get(),
    )

    companion object {
        @Suppress("LongParameterList")
        @JvmStatic
        fun create(
            userManager: Provider<SessionManager>,
            missionManager: Provider<MissionCoreManager>,
            missionApiClient: Provider<MissionRepository>,
            regulationBehavior: Provider<RegulationFeatures>,
            systemWrapper: Provider<Clock>,
        ): MissionCoordinatorProvider = MissionCoordinatorProvider(
            userManager,
            missionManager,
            missionApiClient,
            regulationBehavior,
            systemWrapper,
        )

        // The arguments go to the MissionCoordinator constructor by position, so their order here
        // must match its parameter order; get passes named arguments, so reordering only these
        // parameters keeps get consistent.
        fun createCoordinator(
            userManager: SessionManager,
            missionManager: MissionCoreManager,
            missionApiClient: MissionRepository,
            regulationBehavior: RegulationFeatures,
            systemWrapper: Clock,
        ): MissionCoordinator = MissionCoordinator(
            userManager,
            missionManager,
            missionApiClient,
            regulationBehavior,
            systemWrapper,
        )
    }
}
