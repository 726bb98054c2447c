/*
 * Supplies AcquisitionCoordinator instances to a Dagger graph from providers of its six
 * dependencies. get() resolves every provider at call time and builds a new coordinator on each
 * call, so this class caches nothing. create wraps the providers in a factory, and
 * createCoordinator builds a coordinator directly from instances that are already resolved.
 */
package com.jaldavex.acquisition

import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.user.SessionManager
import ev.RegisterHelper
import welcome.offer.WelcomeOfferRepository
import regulation.AcquisitionRegulationBehavior
import kotlin.coroutines.CoroutineContext

class AcquisitionCoordinatorFactory(
    private val acquisitionApiClient: javax.inject.Provider<WelcomeOfferRepository>,
    private val acquisitionRegulationBehavior: javax.inject.Provider<AcquisitionRegulationBehavior>,
    private val registerHelper: javax.inject.Provider<RegisterHelper>,
    private val userManager: javax.inject.Provider<SessionManager>,
    private val missionManager: javax.inject.Provider<MissionCoreManager>,
    private val defaultDispatcher: javax.inject.Provider<CoroutineContext>
) : dagger.internal.Factory<AcquisitionCoordinator> {
    /**
     * Every provider is asked again on each call, so the coordinator receives whatever instances
     * the providers return at that moment.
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
        // JvmStatic exposes create as a plain static method to Java callers as well as through the
        // companion.
        @JvmStatic
        fun create(
            acquisitionApiClient: javax.inject.Provider<WelcomeOfferRepository>,
            acquisitionRegulationBehavior: javax.inject.Provider<AcquisitionRegulationBehavior>,
            registerHelper: javax.inject.Provider<RegisterHelper>,
            userManager: javax.inject.Provider<SessionManager>,
            missionManager: javax.inject.Provider<MissionCoreManager>,
            defaultDispatcher: javax.inject.Provider<CoroutineContext>
        ): AcquisitionCoordinatorFactory =
            AcquisitionCoordinatorFactory(
                acquisitionApiClient,
                acquisitionRegulationBehavior,
                registerHelper,
                userManager,
                missionManager,
                defaultDispatcher
            )

        // Builds a coordinator straight from instances with no provider lookup, and get()
        // delegates here after resolving each provider.
        fun createCoordinator(
            acquisitionApiClient: WelcomeOfferRepository,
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
