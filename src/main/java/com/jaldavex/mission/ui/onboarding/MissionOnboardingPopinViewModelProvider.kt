package com.jaldavex.mission.ui.onboarding

/**
 * Every get() delegates to createPopinViewModel(), so each call returns a new view model.
 */
public class MissionOnboardingPopinViewModelProvider(
    private val delegateFactory: MissionOnboardingPopinViewModelFactory
) : MissionOnboardingPopinViewModel.Factory {
    public override fun get(): MissionOnboardingPopinViewModel = delegateFactory.createPopinViewModel()

    public companion object {
        @JvmStatic
        public fun createProvider(
            delegateFactory: MissionOnboardingPopinViewModelFactory
        ): n90.a_2<MissionOnboardingPopinViewModel.Factory> =
            dagger.internal.InstanceFactory.create(MissionOnboardingPopinViewModelProvider(delegateFactory))
    }
}
