/*
 * Supplies LoginActivity's lazy LoginViewModel. invoke looks the class up in the activity's
 * ViewModelStore through a ViewModelProvider, and only on a miss calls the private factory, which
 * returns the result of the injected LoginViewModel.Factory.
 */
package com.jaldavex.login.ui

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.login.LoginViewModel

class LoginViewModelProvider(private val activity: LoginActivity) : Function0<LoginViewModel> {

    override fun invoke(): LoginViewModel {
        return LoginViewModelSavedStateFactory(
            owner = activity,
            defaultArgs = activity.intent.extras,
            activity = activity
        ).let { factory ->
            (ViewModelProvider(activity, factory)[LoginViewModel::class.java]
                ?: throw IllegalStateException("The ViewModel cannot be provided: ${LoginViewModel::class.java}"))
                .also {
                    // An ActivityBaseViewModel is added as an observer of the current activity's
                    // lifecycle, even when the store returned an instance that survived a
                    // configuration change.
                    if (it is ActivityBaseViewModel<*, *>) {
                        activity.lifecycle.addObserver(it)
                    }
                }
        }
    }

    private class LoginViewModelSavedStateFactory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle?,
        private val activity: LoginActivity
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        override fun <T : ViewModel> create(
            key: String, modelClass: Class<T>, handle: SavedStateHandle
        ): T {
            // The cast is unchecked: whatever class is requested, the injected factory's
            // LoginViewModel is returned, and the injection in onCreate must have run first.
            return activity.viewModelFactory.create() as T
        }
    }
}
