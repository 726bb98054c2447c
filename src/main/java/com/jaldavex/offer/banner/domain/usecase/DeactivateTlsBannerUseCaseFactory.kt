/*
 * Implements Dagger's Factory for DeactivateTlsBannerUseCase with three providers; create only
 * wraps them, and get resolves all three on each call and builds a fresh use case through
 * createUseCase.
 */
package com.jaldavex.offer.banner.domain.usecase

import com.jaldavex.inappmessage.InAppMessageManager
import dagger.internal.Factory as ComponentInstanceFactory
import missions.MissionsTracker
import provider.Provider

class DeactivateTlsBannerUseCaseFactory(
    private val getTlsBannerUseCase: Provider<PopularBetsCtaBannerUseCase>,
    private val inAppCommunicationManager: Provider<InAppMessageManager>,
    private val analyticsManager: Provider<MissionsTracker>
) : ComponentInstanceFactory<DeactivateTlsBannerUseCase> {

    /**
     * Each call resolves the providers anew, so whether the dependencies are shared across use
     * cases is decided by the providers.
     */
    override fun get(): DeactivateTlsBannerUseCase = createUseCase(
        getTlsBannerUseCase.get(),
        inAppCommunicationManager.get(),
        analyticsManager.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            getTlsBannerUseCase: Provider<PopularBetsCtaBannerUseCase>,
            inAppCommunicationManager: Provider<InAppMessageManager>,
            analyticsManager: Provider<MissionsTracker>
        ): DeactivateTlsBannerUseCaseFactory =
            DeactivateTlsBannerUseCaseFactory(
                getTlsBannerUseCase,
                inAppCommunicationManager,
                analyticsManager,
            )

        // Constructs the use case from instances already at hand, without providers; get uses this
        // same path, so the wiring lives in one place.
        fun createUseCase(
            getTlsBannerUseCase: PopularBetsCtaBannerUseCase,
            inAppCommunicationManager: InAppMessageManager,
            analyticsManager: MissionsTracker
        ): DeactivateTlsBannerUseCase = DeactivateTlsBannerUseCase(
            getTlsBannerUseCase,
            inAppCommunicationManager,
            analyticsManager,
        )
    }
}
