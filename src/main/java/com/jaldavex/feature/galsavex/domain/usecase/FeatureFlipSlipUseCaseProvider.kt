package com.jaldavex.feature.galsavex.domain.usecase

import com.jaldavex.sdk.featureflip.FeatureFlipManager
import n80.c_2
import n90.a_2
import repository.BettingSlipRepository

class FeatureFlipSlipUseCaseProvider(
    private val galsaVexRepositoryProvider: a_2<BettingSlipRepository>,
    private val featureFlipManagerProvider: a_2<FeatureFlipManager>,
) : c_2<FeatureFlipSlipUseCase> {
    /**
     * Arguments are positional: repository first, then the feature-flip manager, matching the
     * FeatureFlipSlipUseCase constructor order.
     */
    override fun get() =
        createUseCase(
            galsaVexRepositoryProvider.get(),
            featureFlipManagerProvider.get(),
        )

    companion object {
        // @JvmStatic lets Java callers use create on the class itself instead of through
        // Companion.
        @JvmStatic
        fun create(galsaVexRepository: a_2<BettingSlipRepository>, featureFlipManager: a_2<FeatureFlipManager>) = FeatureFlipSlipUseCaseProvider(galsaVexRepository, featureFlipManager)

        fun createUseCase(galsaVexRepository: BettingSlipRepository, featureFlipManager: FeatureFlipManager) = FeatureFlipSlipUseCase(galsaVexRepository, featureFlipManager)
    }
}
