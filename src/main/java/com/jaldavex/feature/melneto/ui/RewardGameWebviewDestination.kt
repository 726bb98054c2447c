/*
 * Registers the reward game web view as an edge-to-edge dialog in a navigation graph. For each
 * back stack entry it reads the route arguments, builds the view model through a saved-state
 * factory seeded with those arguments, ties the view model's callbacks to the entry's lifecycle,
 * and maps its effects and the back button to the finish and showReward callbacks given by the
 * caller.
 */
package com.jaldavex.feature.melneto.ui

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import com.jaldavex.compose.extensions.edgeToEdgeDialog
import com.jaldavex.compose.extensions.observeViewEffects
import systembar.SystemBarStyle

fun NavGraphBuilder.melneToWebviewDestination(
    rewardGameWebviewViewModelFactory: RewardGameWebviewViewModel.RewardGameWebviewViewModelFactory,
    analytics: MelneToCallbacks,
    finish: (backStackEntry: NavBackStackEntry) -> Unit,
    showReward: (backStackEntry: NavBackStackEntry, reward: String) -> Unit,
) {
    val navRoute = RewardGameWebviewRoute
    edgeToEdgeDialog(
        route = navRoute.route,
        arguments = navRoute.arguments,
        deeplinks = navRoute.deeplinks,
        statusBarStyle = SystemBarStyle.DARK,
        navigationBarStyle = SystemBarStyle.DARK,
    ) { backStackEntry ->

        val url =
            requireNotNull(value = backStackEntry.arguments?.getString("URL"))
        // URL falls back to the route's empty default, so requireNotNull only fails when the entry
        // has no arguments at all; these two stay null when absent.
        val trackingIdentifier =
            backStackEntry.arguments?.getString("TRACKING_IDENTIFIER")
        val gameOrigin =
            backStackEntry.arguments?.getString("GAME_ORIGIN")
        // These defaults seed the SavedStateHandle, which is where the view model's lazy url,
        // trackingIdentifier and gameOrigin get their values.
        val defaultArgs = RewardGameWebviewViewModel.createArguments(url, trackingIdentifier, gameOrigin)

        // Scoped to the entry's view model store, so one instance lives as long as the entry and
        // survives recomposition.
        val viewModel: RewardGameWebviewViewModel = ViewModelProvider(
            backStackEntry.viewModelStore,
            object : AbstractSavedStateViewModelFactory(backStackEntry, defaultArgs) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T {
                    @Suppress("UNCHECKED_CAST")
                    return rewardGameWebviewViewModelFactory.create(handle, analytics) as T
                }
            },
        ).get(RewardGameWebviewViewModel::class.java)

        // Forwards resume and pause of the back stack entry to the view model while it is shown
        DisposableEffect(viewModel.javaClass) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> viewModel.onDestroying()
                    Lifecycle.Event.ON_PAUSE -> viewModel.clearDestroyResources()
                    else -> Unit
                }
            }
            // The effect key never changes, so onCreated and the observer registration run once
            // each time this content enters composition, and onDispose undoes both.
            viewModel.onCreated()
            backStackEntry.lifecycle.addObserver(observer)
            onDispose {
                viewModel.clearStopResources()
                backStackEntry.lifecycle.removeObserver(observer)
            }
        }

        BackHandler {
            finish(backStackEntry)
        }

        RewardGameWebviewComponent(viewModel)

        // ShowMessage forwards the reward id chosen in onAction; Close and the back button both
        // end in finish.
        viewModel.observeViewEffects { viewEffect ->
            when (viewEffect) {
                ViewEffect.Close -> finish(backStackEntry)
                is ViewEffect.ShowMessage -> showReward(backStackEntry, viewEffect.reward)
            }
        }
    }
}
