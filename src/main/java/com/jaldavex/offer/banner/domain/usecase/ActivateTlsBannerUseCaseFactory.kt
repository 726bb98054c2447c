/*
 * Implements Dagger's Factory for ActivateTlsBannerUseCase from three providers; get resolves each
 * provider on every call and builds a new use case with whatever instances they hand out.
 */
package com.jaldavex.offer.banner.domain.usecase

import com.jaldavex.mission.domain.usecase.MissionOptInUseCase
import dagger.internal.Factory as ComponentInstanceFactory
import missions.MissionsTracker
import provider.Provider

class ActivateTlsBannerUseCaseFactory(
    private val getTlsBannerUseCase: Provider<PopularBetsCtaBannerUseCase>,
    private val activateBannerUseCase: Provider<MissionOptInUseCase>,
    private val analyticsManager: Provider<MissionsTracker>
) : ComponentInstanceFactory<ActivateTlsBannerUseCase> {

    override fun get(): ActivateTlsBannerUseCase = createUseCase(
        getTlsBannerUseCase.get(),
        activateBannerUseCase.get(),
        analyticsManager.get()
    )

    companion object {
        // Only wraps the providers, so no dependency is fetched until get is called.
        @JvmStatic
        fun create(
            getTlsBannerUseCase: Provider<PopularBetsCtaBannerUseCase>,
            activateBannerUseCase: Provider<MissionOptInUseCase>,
            analyticsManager: Provider<MissionsTracker>
        ) = ActivateTlsBannerUseCaseFactory(
            getTlsBannerUseCase,
            activateBannerUseCase,
            analyticsManager
        )

        // Builds the use case straight from ready instances; get delegates here, so both paths
        // construct it the same way.
        fun createUseCase(
            getTlsBannerUseCase: PopularBetsCtaBannerUseCase,
            activateBannerUseCase: MissionOptInUseCase,
            analyticsManager: MissionsTracker
        ) = ActivateTlsBannerUseCase(
            getTlsBannerUseCase,
            activateBannerUseCase,
            analyticsManager
        )
    }
}
