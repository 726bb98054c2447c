/*
 * Adds the scorer details route to a navigation graph with vertical slide transitions. Each time
 * the entry is composed, it gets or builds a view model scoped to that back stack entry, seeds its
 * saved state from the IsLive argument and hands it the shared ZenvazaViewModel. Lifecycle events
 * of the entry are relayed to the view model, and its one-shot actions become navigation calls.
 * System back is routed to the shared view model instead of popping the entry.
 */
package com.jaldavex.feature.zenvaza.ui.scorerdetails

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.runtime.DisposableEffect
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
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import com.jaldavex.feature.zenvaza.ui.periodselection.PeriodSelectionRoute
import com.jaldavex.feature.zenvaza.ui.rules.RulesScreen
import com.jaldavex.feature.zenvaza.ui.scorerselection.ScorerSelectionScreen
import com.jaldavex.sdk.extension.toBundle
import transitions.slideInTransition
import transitions.slideOutTransition

/**
 * Registers the scorer details screen. Its view model lives per back stack entry but is built with
 * the shared ZenvazaViewModel passed in here.
 */
fun NavGraphBuilder.scorerDetailsDestination(
    scorerDetailsViewModelFactory: ScorerDetailsViewModel.ScorerDetailsViewModelFactory,
    zenvazaViewModel: ZenvazaViewModel,
    navigationController: NavController
) {
    composable(
        route = ScorerDetailsRoute.route,
        enterTransition = { slideInTransition(AnimatedContentTransitionScope.SlideDirection.Up) },
        exitTransition = { slideOutTransition(AnimatedContentTransitionScope.SlideDirection.Down) }
    ) { navBackStackEntry ->
        val isLive = navBackStackEntry.arguments?.getBoolean("IsLive")
        // isLive is null when the entry has no arguments. These defaults only seed the
        // SavedStateHandle, so restored values take precedence over them when state is recreated.
        val defaultArgs = ScorerDetailsViewModel.createSavedState(isLive).toBundle()
        // The provider keeps one instance per entry store, so recomposition reuses it and the
        // factory below runs only when the view model is first created for this entry.
        val viewModel = ViewModelProvider(
            navBackStackEntry.viewModelStore,
            object : AbstractSavedStateViewModelFactory(navBackStackEntry, defaultArgs) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    // The cast is unchecked because the factory returns a ScorerDetailsViewModel
                    // whatever modelClass is requested, and only that class is requested below.
                    @Suppress("UNCHECKED_CAST")
                    return scorerDetailsViewModelFactory.create(handle, zenvazaViewModel) as T
                }
            }
        ).get(ScorerDetailsViewModel::class.java)

        // Forwards the back stack entry's resume/pause events to the view model while it is composed
        DisposableEffect(viewModel.javaClass) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> viewModel.onDestroying()
                    Lifecycle.Event.ON_PAUSE -> viewModel.clearDestroyResources()
                    else -> Unit
                }
            }
            // The key is a fixed class, so this block runs once when the entry enters composition:
            // onCreated fires before the observer is registered, and onDispose undoes both when it
            // leaves.
            viewModel.onCreated()
            navBackStackEntry.lifecycle.addObserver(observer)
            onDispose {
                // Called when the screen leaves composition, which also happens when navigating
                // away, not only when the entry is destroyed.
                viewModel.clearStopResources()
                navBackStackEntry.lifecycle.removeObserver(observer)
            }
        }

        // Back and close go to fixed routes, while period selection builds its route from the ids
        // and live flag carried by the action.
        viewModel.observeViewEffects { effect ->
            when (effect) {
                ScorerDetailsAction.BackAction -> navigationController.navigateIfResumed(
                    navBackStackEntry,
                    RulesScreen.INSTANCE.route
                )
                ScorerDetailsAction.CloseAction -> navigationController.navigateIfResumed(
                    navBackStackEntry,
                    ScorerSelectionScreen.INSTANCE.route
                )
                is ScorerDetailsAction.GoToPeriodSelection -> navigationController.navigateIfResumed(
                    navBackStackEntry,
                    PeriodSelectionRoute.createRouteWithArgs(
                        effect.betId,
                        effect.selectionId,
                        effect.isLive,
                        effect.periodId,
                        false
                    )
                )
            }
        }

        ScorerDetailsComponent(viewModel = viewModel)

        // Unlike BackAction, which goes to the rules route, system back does not pop this entry
        // and only calls close on the shared view model.
        BackHandler {
            zenvazaViewModel.close()
        }
    }
}
