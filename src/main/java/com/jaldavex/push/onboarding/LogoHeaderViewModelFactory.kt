/*
 * Saved-state ViewModel factory that ignores the key, the requested class and the
 * SavedStateHandle. It always delegates to the activity's injected logo header factory with a
 * default LogoHeaderConfiguration.
 */
package com.jaldavex.push.onboarding

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.jaldavex.toolbar.LogoHeaderConfiguration

class LogoHeaderViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val activity: NotificationOnboardingActivity
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // This reads a lateinit field on the activity, so it must run after pushInjector has
        // injected the activity, which onCreate does first.
        return activity.logoHeaderViewModelFactory.create(LogoHeaderConfiguration()) as T
    }
}
