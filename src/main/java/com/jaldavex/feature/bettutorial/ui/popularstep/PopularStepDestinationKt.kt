/*
 * Registers the popular tutorial step as a composable navigation destination and ties its view
 * model to the back stack entry. The view model comes from the entry's store through a saved-state
 * factory that hands the header view model to the injected factory. While composed, it gets a
 * creation call and lifecycle-driven calls. Its view effects either close the tutorial, go to the
 * my-bets step, or close and pass the context to the toolbar callbacks.
 */
package com.jaldavex.feature.bettutorial.ui.popularstep

import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.jaldavex.compose.extensions.observeViewEffects
import com.jaldavex.compose.navigateIfResumed
import com.jaldavex.feature.bettutorial.ui.mybetsstep.MyBetsStepDestination
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.toolbar.ToolbarCallbacks

fun NavGraphBuilder.popularStepDestination(
    popularStepViewModelFactory: BetTutorialPopularStepViewModel.Factory,
    headerViewModel: MainHeaderViewModel,
    navController: NavController,
    navigator: ToolbarCallbacks,
    closeClicked: () -> Unit
) {
    // Route, arguments and deep links all come from the single PopularStepDestination instance.
    composable(
        route = PopularStepDestination.INSTANCE.route,
        arguments = PopularStepDestination.INSTANCE.arguments,
        deepLinks = PopularStepDestination.INSTANCE.deeplinks
    ) { backStackEntry ->

        // View model scoped to the back stack entry, built through the injected factory
        val popularStepViewModel: BetTutorialPopularStepViewModel = ViewModelProvider(
            backStackEntry.viewModelStore,
            object : AbstractSavedStateViewModelFactory(backStackEntry, null) {
                // Whatever class is requested, the injected factory's result is cast and returned;
                // key and saved-state handle are not passed on.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T = popularStepViewModelFactory.create(headerViewModel) as T
            }
        )[BetTutorialPopularStepViewModel::class.java]

        // Forwards the entry's resume/pause events to the view model while it is composed
        DisposableEffect(popularStepViewModel::class.java) {
            // Only pause and resume trigger calls; other events are ignored.
            val lifecycleEventObserver = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_PAUSE -> popularStepViewModel.clearDestroyResources()
                    Lifecycle.Event.ON_RESUME -> popularStepViewModel.onDestroying()

                    else -> {}
                }
            }
            // The effect key is a constant class, so this runs once each time the destination
            // enters composition, before the observer is attached.
            popularStepViewModel.onCreated()
            backStackEntry.lifecycle.addObserver(lifecycleEventObserver)
            // Removing the observer on disposal stops events reaching a view model whose content
            // has left composition.
            onDispose {
                popularStepViewModel.clearStopResources()
                backStackEntry.lifecycle.removeObserver(lifecycleEventObserver)
            }
        }

        PopularStepComponent(
            viewModel = popularStepViewModel
        )

        // Captured here so the register branch can hand it to the toolbar callbacks.
        val context = LocalContext.current
        popularStepViewModel.observeViewEffects { effect ->
            when (effect) {
                PopularStepAction2.Close.INSTANCE -> {
                    closeClicked()
                }

                PopularStepAction2.GoToMyBets.INSTANCE -> {
                    navController.navigateIfResumed(
                        navBackStackEntry = backStackEntry,
                        route = MyBetsStepDestination.INSTANCE.route

                    )
                }

                // Register closes the tutorial before detaching the context.
                PopularStepAction2.GoToRegister.INSTANCE -> {
                    closeClicked()
                    navigator.detachContext(context)
                }
            }
        }
    }
}
