package com.jaldavex.mission.manager

import com.jaldavex.mission.MissionRepository
import com.jaldavex.user.SessionManager
import n80.c_2
import n90.a_2
import app.regulation3.RegulationFeatures
import app.providers2.Clock

/**
 * Builds a MissionCoordinator from five wrapped dependencies. Each one is unwrapped with get()
 * only when get() on this class runs, not at construction.
 */
class MissionCoordinatorProvider(
    private val userManager: a_2<SessionManager>,
    private val missionManager: a_2<MissionCoreManager>,
    private val missionApiClient: a_2<MissionRepository>,
    private val regulationBehavior: a_2<RegulationFeatures>,
    private val systemWrapper: a_2<Clock>,
) : c_2<MissionCoordinator> {

    /**
     * Every call constructs a new MissionCoordinator, so two calls never return the same instance.
     */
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
            userManager: a_2<SessionManager>,
            missionManager: a_2<MissionCoreManager>,
            missionApiClient: a_2<MissionRepository>,
            regulationBehavior: a_2<RegulationFeatures>,
            systemWrapper: a_2<Clock>,
        ): MissionCoordinatorProvider = MissionCoordinatorProvider(
            userManager,
            missionManager,
            missionApiClient,
            regulationBehavior,
            systemWrapper,
        )

        // Takes dependencies that are already unwrapped, so callers holding plain instances can
        // build a coordinator directly.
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
