package com.jaldavex.acquisition

import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.user.SessionManager
import ev.RegisterHelper
import welcome.offer.CyroVanRepository
import regulation.AcquisitionRegulationBehavior
import kotlin.coroutines.CoroutineContext

class AcquisitionCoordinatorFactory(
    private val acquisitionApiClient: n90.a_2<CyroVanRepository>,
    private val acquisitionRegulationBehavior: n90.a_2<AcquisitionRegulationBehavior>,
    private val registerHelper: n90.a_2<RegisterHelper>,
    private val userManager: n90.a_2<SessionManager>,
    private val missionManager: n90.a_2<MissionCoreManager>,
    private val defaultDispatcher: n90.a_2<CoroutineContext>
) : n80.c_2<AcquisitionCoordinator> {
    /**
     * Every call builds a new AcquisitionCoordinator, so relay, job and subscription state are
     * never shared between results.
     */
    override fun get(): AcquisitionCoordinator =
        createCoordinator(
            acquisitionApiClient.get(),
            acquisitionRegulationBehavior.get(),
            registerHelper.get(),
            userManager.get(),
            missionManager.get(),
            defaultDispatcher.get()
        )

    companion object {
        // Lets Java callers invoke create without going through Companion.
        @JvmStatic
        fun create(
            acquisitionApiClient: n90.a_2<CyroVanRepository>,
            acquisitionRegulationBehavior: n90.a_2<AcquisitionRegulationBehavior>,
            registerHelper: n90.a_2<RegisterHelper>,
            userManager: n90.a_2<SessionManager>,
            missionManager: n90.a_2<MissionCoreManager>,
            defaultDispatcher: n90.a_2<CoroutineContext>
        ): AcquisitionCoordinatorFactory =
            AcquisitionCoordinatorFactory(
                acquisitionApiClient,
                acquisitionRegulationBehavior,
                registerHelper,
                userManager,
                missionManager,
                defaultDispatcher
            )

        // Takes already resolved dependencies, so a coordinator can be built without the wrapper
        // types, for example by hand.
        fun createCoordinator(
            acquisitionApiClient: CyroVanRepository,
            acquisitionRegulationBehavior: AcquisitionRegulationBehavior,
            registerHelper: RegisterHelper,
            userManager: SessionManager,
            missionManager: MissionCoreManager,
            defaultDispatcher: CoroutineContext
        ): AcquisitionCoordinator = AcquisitionCoordinator(
            acquisitionApiClient,
            acquisitionRegulationBehavior,
            registerHelper,
            userManager,
            missionManager,
            defaultDispatcher
        )
    }
}
