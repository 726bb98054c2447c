/*
 * Drives the onboarding popin. Creating the view model records the opt-in step event, and each
 * user action records its own tracking event and emits a one-shot result to the activity.
 * dismiss() stores the popin's display count in local storage. The state type is Unit, so all
 * output goes through effects.
 */
package com.jaldavex.mission.ui.onboarding

import missions.MissionsTracker
import android.content.Context
import com.jaldavex.architecture.ActivityBaseViewModel
import app.missions.MissionsLocalStorage
import viewmodel.BaseViewModelFactory

class MissionOnboardingPopinViewModel(
    appContext: Context,
    private val missionsPreferences: MissionsLocalStorage,
    private val analyticsManager: MissionsTracker
) : ActivityBaseViewModel<Unit, MissionOnboardingPopinResult>(
    appContext,
    Unit
) {
    init {
        analyticsManager.trackTutorialStepOptin()
    }

    fun handleAction(action: MissionOnboardingPopinAction) {
        when(action) {
            MissionOnboardingPopinAction.OnboardingContinue -> {
                missionsPreferences.setOnboardingCompleted()
                analyticsManager.trackTutorialNow()
                sendEffect(MissionOnboardingPopinResult.Dismissed)
            }
            MissionOnboardingPopinAction.OnboardingSkip -> {
                // Only a stored count of exactly 2 reports "never"; 0, 1, 3 or any other value
                // reports "later". Either way the result is Confirmed, and no onboarding
                // completion is saved.
                if (missionsPreferences.onboardingDisplayCount == 2) {
                    analyticsManager.trackTutorialNever()
                } else {
                    analyticsManager.trackTutorialLater()
                }
                sendEffect(MissionOnboardingPopinResult.Confirmed)
            }
        }
    }

    /**
     * The count is saved only when the caller invokes this, separately from handleAction, so the
     * value read on skip depends on earlier dismiss calls.
     */
    fun dismiss() {
        missionsPreferences.saveOnboardingDisplayCount()
    }

    companion object

    interface ViewModelFactory : BaseViewModelFactory<MissionOnboardingPopinViewModel>
}
