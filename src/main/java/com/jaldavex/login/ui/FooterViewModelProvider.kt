/*
 * Builds the FooterViewModel behind LoginActivity's lazy delegate. invoke asks a ViewModelProvider
 * scoped to the activity, and that provider calls the private factory only when its store holds no
 * instance; the factory then delegates to the injected footer factory.
 */
package com.jaldavex.login.ui

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.feature.footer.ui.FooterViewModel

class FooterViewModelProvider(private val activity: LoginActivity) : Function0<FooterViewModel> {

    override fun invoke(): FooterViewModel =
        FooterViewModelSavedStateFactory(
            owner = activity,
            defaultArgs = activity.intent.extras,
            activity = activity
        ).let { factory ->
            (ViewModelProvider(activity, factory)[FooterViewModel::class.java]
                ?: throw IllegalStateException("The ViewModel cannot be provided: ${FooterViewModel::class.java}"))
                .also {
                    // This runs on each invoke, so an instance kept across recreation also joins
                    // the new activity's lifecycle.
                    if (it is ActivityBaseViewModel<*, *>) {
                        activity.lifecycle.addObserver(it)
                    }
                }
        }

    private class FooterViewModelSavedStateFactory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle?,
        private val activity: LoginActivity
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        override fun <T : ViewModel> create(
            key: String, modelClass: Class<T>, handle: SavedStateHandle
        ): T {
            // key, modelClass and handle go unused, and the lateinit footerViewModelFactory must
            // already be injected or this read throws.
            return activity.footerViewModelFactory.create() as T
        }
    }
}
