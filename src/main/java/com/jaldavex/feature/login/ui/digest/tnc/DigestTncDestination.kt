/*
 * Adds the terms-and-conditions screen to the navigation graph. Its view model lives in the back
 * stack entry's store and is built by the injected creator around the shared DigestViewModel. The
 * screen's composition and the entry's lifecycle call the view model's hooks in this order:
 * onCreating when the effect starts, onCreated on each resume, onDestroying on each pause, and
 * onStopping when the effect is disposed. DigestTncComponent then draws the screen.
 */
package com.jaldavex.feature.login.ui.digest.tnc

import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.jaldavex.feature.login.ui.digest.DigestViewModel

fun NavGraphBuilder.tncDestination(
    digestViewModel: DigestViewModel,
    digestTncViewModelFactory: DigestTncViewModel.DigestTncViewModelCreator,
) {
    // The route string comes from TncDigestDestination.instance, so navigating to that route shows
    // this screen.
    composable(TncDigestDestination.instance.route) { backStackEntry ->
        // The view model is scoped to the back stack entry.
        val viewModel = ViewModelProvider(
            backStackEntry.viewModelStore,
            object : AbstractSavedStateViewModelFactory(backStackEntry, null) {
                // Ignores key, modelClass and the saved state handle and always builds through the
                // creator. The unchecked cast holds only because the provider is asked for
                // DigestTncViewModel below.
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T {
                    @Suppress("UNCHECKED_CAST")
                    return digestTncViewModelFactory.create(digestViewModel) as T
                }
            },
        )[DigestTncViewModel::class.java]

        // The key is the view model's class, which does not change, so the effect starts once each
        // time this entry enters composition and is disposed when it leaves.
        DisposableEffect(viewModel::class.java) {
            // Forwards the entry's resume and pause events to the view model.
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> viewModel.onCreated()

                    Lifecycle.Event.ON_PAUSE -> {
                        viewModel.onDestroying()
                    }

                    else -> {}
                }
            }
            // Runs before the observer is added. Adding an observer to an already resumed
            // lifecycle replays ON_RESUME at once, so onCreated follows onCreating.
            viewModel.onCreating()
            backStackEntry.lifecycle.addObserver(observer)

            onDispose {
                viewModel.onStopping()
                backStackEntry.lifecycle.removeObserver(observer)
            }
        }

        DigestTncComponent(viewModel)
    }
}
