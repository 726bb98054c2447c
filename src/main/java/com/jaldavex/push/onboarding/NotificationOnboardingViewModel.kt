/*
 * Backs the notification onboarding screen. Creating it records a showing through
 * NotificationOnboardingManager, a named lock is held through LockManager while the screen is
 * started, and the accept, decline and skip actions are sent as OnboardingState effects.
 */
package com.jaldavex.push.onboarding

import android.content.Context
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.sdk.navigation.LockManager
import viewmodel.BaseViewModelFactory

class NotificationOnboardingViewModel(
    appContext: Context,
    notificationManager: NotificationOnboardingManager,
    private val lockManager: LockManager
) : ActivityBaseViewModel<Unit, OnboardingState>(appContext, Unit) {

    init {
        // Runs once for each new instance, so every construction adds one to the stored display
        // count.
        notificationManager.recordPromptShown()
    }

    override fun onStarted() {
        super.onStarted()
        // The lock taken here is released in onStopped under the same LOCK_NAME, so the two calls
        // must stay paired.
        lockManager.lock(LOCK_NAME, false)
    }

    override fun onStopped() {
        lockManager.unlock(LOCK_NAME, false)
        super.onStopped()
    }

    fun onAccept() {
        sendEffect(OnboardingState.Skipped)
    }

    fun onDecline() {
        sendEffect(OnboardingState.Completed)
    }

    fun onSkip() {
        sendEffect(OnboardingState.Completed)
    }

    interface Factory : BaseViewModelFactory<NotificationOnboardingViewModel>

    companion object {
        private const val LOCK_NAME = "NotificationOnboardingLock"
    }
}
