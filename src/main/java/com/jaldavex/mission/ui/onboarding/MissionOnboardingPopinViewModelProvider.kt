/*
 * Adapts MissionOnboardingPopinViewModelFactory to the
 * MissionOnboardingPopinViewModel.ViewModelFactory interface.
 */
package com.jaldavex.mission.ui.onboarding

/**
 * Every create() delegates to createPopinViewModel(), so each call returns a new view model.
 */
public class MissionOnboardingPopinViewModelProvider(
    private val delegateFactory: MissionOnboardingPopinViewModelFactory
) : MissionOnboardingPopinViewModel.ViewModelFactory {
    public override fun create(): MissionOnboardingPopinViewModel = delegateFactory.createPopinViewModel()

    public companion object {
        // Wraps a single provider object in a Dagger InstanceFactory, so every get() on the
        // returned Provider yields that same object, while the view models it creates are still
        // new per call.
        @JvmStatic
        public fun createProvider(
            delegateFactory: MissionOnboardingPopinViewModelFactory
        ): javax.inject.Provider<MissionOnboardingPopinViewModel.ViewModelFactory> =
            dagger.internal.InstanceFactory.create(MissionOnboardingPopinViewModelProvider(delegateFactory))
    }
}
