/*
 * Creates SetFeatureFlipChoiceUseCase instances from a stored FeatureFlipManager provider. The
 * provider is only resolved when get is called, which hands the manager to newInstance.
 * newInstance can also be used directly with a manager already at hand.
 */
package com.jaldavex.admin.usecase

import com.jaldavex.sdk.featureflip.FeatureFlipManager
import factory.DependencyFactory
import provider.DependencyProvider

/**
 *
 * A class helper to instantiate SetFeatureFlipChoiceUseCase classes easily.
 *
 */
class SetFeatureFlipChoiceUseCaseProvider(
    private val featureFlipManager: DependencyProvider<FeatureFlipManager>
) : DependencyFactory<SetFeatureFlipChoiceUseCase> {

    override fun get(): SetFeatureFlipChoiceUseCase {
        return newInstance(
            featureFlipManager.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            featureFlipManager: DependencyProvider<FeatureFlipManager>
        ): SetFeatureFlipChoiceUseCaseProvider {
            return SetFeatureFlipChoiceUseCaseProvider(
                    featureFlipManager
            )
        }

        /**
         * Builds the use case without touching any provider, so its manager is exactly the one
         * passed in.
         */
        fun newInstance(
            featureFlipManager: FeatureFlipManager
        ): SetFeatureFlipChoiceUseCase {
            return SetFeatureFlipChoiceUseCase(
                    featureFlipManager
            )
        }
    }
}
