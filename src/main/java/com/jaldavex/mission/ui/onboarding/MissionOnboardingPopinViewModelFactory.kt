/*
 * Builds MissionOnboardingPopinViewModel instances from three injected dependencies. The instance
 * keeps only Providers and resolves all three when createPopinViewModel() runs. It then hands the
 * resolved values to the companion's static overload, which performs the construction. The
 * companion create() is a static path to a factory over the same Providers.
 */
package com.jaldavex.mission.ui.onboarding

import android.content.Context
import missions.MissionsTracker
import app.missions.MissionsLocalStorage

public class MissionOnboardingPopinViewModelFactory(
    private val appContext: javax.inject.Provider<Context>,
    private val missionsPreferences: javax.inject.Provider<MissionsLocalStorage>,
    private val analyticsManager: javax.inject.Provider<MissionsTracker>
) {
    public fun createPopinViewModel(): MissionOnboardingPopinViewModel =
        createPopinViewModel(appContext.get(), missionsPreferences.get(), analyticsManager.get())

    public companion object {
        @JvmStatic
        public fun create(
            appContext: javax.inject.Provider<Context>,
            missionsPreferences: javax.inject.Provider<MissionsLocalStorage>,
            analyticsManager: javax.inject.Provider<MissionsTracker>
        ): MissionOnboardingPopinViewModelFactory =
            MissionOnboardingPopinViewModelFactory(appContext, missionsPreferences, analyticsManager)

        // Constructs directly from resolved values, and the no-argument instance method funnels
        // through here, so both paths build view models the same way.
        public fun createPopinViewModel(
            appContext: Context,
            missionsPreferences: MissionsLocalStorage,
            analyticsManager: MissionsTracker
        ): MissionOnboardingPopinViewModel =
            MissionOnboardingPopinViewModel(appContext, missionsPreferences, analyticsManager)
    }
}
