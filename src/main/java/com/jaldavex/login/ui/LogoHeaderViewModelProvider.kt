package com.jaldavex.login.ui

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.toolbar.LogoHeaderConfiguration
import com.jaldavex.toolbar.LogoHeaderViewModel
import com.jaldavex.toolbar.ToolbarBackdrop

class LogoHeaderViewModelProvider(
    private val activity: LoginActivity
) : Function0<LogoHeaderViewModel> {

    /**
     * Initializer for the activity's lazy header property. It reads the injected factory, so it
     * must run only after injection.
     */
    override fun invoke(): LogoHeaderViewModel =
        LogoHeaderViewModelSavedStateFactory(
            owner = activity,
            defaultArgs = activity.intent.extras,
            activity = activity
        ).let { factory ->
            (ViewModelProvider(activity, factory)[LogoHeaderViewModel::class.java]
                ?: throw IllegalStateException("The ViewModel cannot be provided: ${LogoHeaderViewModel::class.java}"))
                .also {
                    if (it is ActivityBaseViewModel<*, *>) {
                        // View models that are lifecycle observers then receive this activity's
                        // events.
                        activity.lifecycle.addObserver(it)
                    }
                }
        }

    private class LogoHeaderViewModelSavedStateFactory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle?,
        private val activity: LoginActivity
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            // The header configuration is fixed for this screen: transparent backdrop and hidden
            // logo. Intent extras do not influence it.
            return activity.logoHeaderViewModelFactory.create(
                LogoHeaderConfiguration(
                    type = ToolbarBackdrop.Transparent,
                    isLogoHidden = true
                )
            ) as T
        }
    }
}
