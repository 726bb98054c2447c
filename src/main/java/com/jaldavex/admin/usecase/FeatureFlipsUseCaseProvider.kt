/*
 * Produces FeatureFlipsUseCase objects from a deferred FeatureFlipManager provider. The provider
 * is only stored at construction or through create. Each get resolves a manager and wraps it
 * through newInstance, which can also be called directly with a manager.
 */
package com.jaldavex.admin.usecase

import com.jaldavex.sdk.featureflip.FeatureFlipManager
import factory.DependencyFactory
import provider.DependencyProvider

/**
 *
 * A class helper to instantiate FeatureFlipsUseCase classes easily.
 *
 */
class FeatureFlipsUseCaseProvider(
    private val featureFlipManager: DependencyProvider<FeatureFlipManager>
) : DependencyFactory<FeatureFlipsUseCase> {

    /**
     * Returns a new use case on every call. Whether the manager is shared between them depends on
     * the provider.
     */
    override fun get(): FeatureFlipsUseCase {
        return newInstance(
            featureFlipManager.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            featureFlipManager: DependencyProvider<FeatureFlipManager>
        ): FeatureFlipsUseCaseProvider {
            return FeatureFlipsUseCaseProvider(
                    featureFlipManager
            )
        }

        fun newInstance(
            featureFlipManager: FeatureFlipManager
        ): FeatureFlipsUseCase {
            return FeatureFlipsUseCase(
                    featureFlipManager
            )
        }
    }
}
