/*
 * Adapts MissionOnboardingViewModelFactory to MissionOnboardingViewModel.Factory, so each create()
 * builds a new view model via createViewModel(). createProvider() exposes one adapter through a
 * Dagger InstanceFactory Provider.
 */
package com.jaldavex.mission.ui.onboarding

public class MissionOnboardingViewModelProvider(
    private val delegateFactory: MissionOnboardingViewModelFactory
) : MissionOnboardingViewModel.Factory {
    public override fun create(): MissionOnboardingViewModel = delegateFactory.createViewModel()

    public companion object {
        @JvmStatic
        public fun createProvider(
            delegateFactory: MissionOnboardingViewModelFactory
        ): javax.inject.Provider<MissionOnboardingViewModel.Factory> =
            dagger.internal.InstanceFactory.create(MissionOnboardingViewModelProvider(delegateFactory))
    }
}
