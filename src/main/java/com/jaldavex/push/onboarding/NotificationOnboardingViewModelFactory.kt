/*
 * Saved-state factory that ignores the key, the requested class and the SavedStateHandle, and
 * returns whatever the activity's injected NotificationOnboardingViewModel.Factory creates.
 * Because of this, no saved state reaches the view model through this path.
 */
package com.jaldavex.push.onboarding

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class NotificationOnboardingViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val activity: NotificationOnboardingActivity,
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T {
        // This reads the activity's lateinit factory, so it depends on the injection done at the
        // start of onCreate.
        return activity.viewModelFactory.create() as T
    }
}
