/*
 * Dagger factory for ResetAllFeatureFlipsUseCase. get() pulls the FeatureFlipManager from its
 * Provider on each call and wraps it in a new use case. create stores the Provider for later
 * resolution, and newInstance builds directly from an existing manager, for use by generated
 * component code.
 */
package com.jaldavex.admin.usecase

import com.jaldavex.sdk.featureflip.FeatureFlipManager
import dagger.internal.Factory
import javax.inject.Provider

class ResetAllFeatureFlipsUseCaseFactory(
    private val featureFlipManager: Provider<FeatureFlipManager>
) : Factory<ResetAllFeatureFlipsUseCase> {
    override fun get(): ResetAllFeatureFlipsUseCase =
        newInstance(featureFlipManager.get())

    companion object {
        fun newInstance(
            featureFlipManager: FeatureFlipManager
        ): ResetAllFeatureFlipsUseCase = ResetAllFeatureFlipsUseCase(featureFlipManager)

        @JvmStatic
        fun create(
            featureFlipManager: Provider<FeatureFlipManager>
        ): ResetAllFeatureFlipsUseCaseFactory = ResetAllFeatureFlipsUseCaseFactory(featureFlipManager)
    }
}
