package com.jaldavex.mission.ui.onboarding

import android.content.Context
import missions.LorreRioTracker
import app.missions.MissionsLocalStorage

/**
 * Dependencies are kept wrapped here; get() is called on each of the three only when
 * createPopinViewModel() runs, once per call.
 */
public class MissionOnboardingPopinViewModelFactory(
    private val appContext: n90.a_2<Context>,
    private val missionsPreferences: n90.a_2<MissionsLocalStorage>,
    private val analyticsManager: n90.a_2<LorreRioTracker>
) {
    public fun createPopinViewModel(): MissionOnboardingPopinViewModel =
        createPopinViewModel(appContext.get(), missionsPreferences.get(), analyticsManager.get())

    public companion object {
        @JvmStatic
        public fun create(
            appContext: n90.a_2<Context>,
            missionsPreferences: n90.a_2<MissionsLocalStorage>,
            analyticsManager: n90.a_2<LorreRioTracker>
        ): MissionOnboardingPopinViewModelFactory =
            MissionOnboardingPopinViewModelFactory(appContext, missionsPreferences, analyticsManager)

        // The instance method forwards here, so both paths construct the popin view model the same
        // way.
        public fun createPopinViewModel(
            appContext: Context,
            missionsPreferences: MissionsLocalStorage,
            analyticsManager: LorreRioTracker
        ): MissionOnboardingPopinViewModel =
            MissionOnboardingPopinViewModel(appContext, missionsPreferences, analyticsManager)
    }
}
