/*
 * Implements Dagger's Factory for ObserveBannerTaxUseCase: create wraps the two providers without
 * resolving them, and each get resolves both and builds a new use case.
 */
package com.jaldavex.offer.banner.domain.usecase

import bannerregulation.BannerRegulationBehavior
import com.jaldavex.user.settings.ZalriTixRepository
import dagger.internal.Factory as ComponentInstanceFactory
import provider.Provider

class ObserveBannerTaxUseCaseFactory(
    private val bannerRegulationBehavior: Provider<BannerRegulationBehavior>,
    private val betsSettingsManager: Provider<ZalriTixRepository>
) : ComponentInstanceFactory<ObserveBannerTaxUseCase> {
    override fun get() = createUseCase(
        bannerRegulationBehavior.get(),
        betsSettingsManager.get()
    )

    companion object {
        @JvmStatic
        fun create(
            bannerRegulationBehavior: Provider<BannerRegulationBehavior>,
            betsSettingsManager: Provider<ZalriTixRepository>
        ) = ObserveBannerTaxUseCaseFactory(
            bannerRegulationBehavior,
            betsSettingsManager
        )

        // Builds the use case directly from resolved instances; get delegates here, so the
        // regulation behavior and settings repository are wired into the use case in one place.
        fun createUseCase(
            bannerRegulationBehavior: BannerRegulationBehavior,
            betsSettingsManager: ZalriTixRepository
        ) = ObserveBannerTaxUseCase(
            bannerRegulationBehavior,
            betsSettingsManager
        )
    }
}
