/*
 * Registers the period-selection route in a navigation graph and connects it to its view model and
 * to navigation. Route arguments are passed to createArgs and turned into a Bundle, which seeds
 * the SavedStateHandle that the factory receives together with the shared ZenvazaViewModel. The
 * view model gets onCreated when the content enters composition and lifecycle callbacks while its
 * observer is registered. It gets clearStopResources when the content is disposed. Dismiss effects
 * lead to the rules route, and GoToScorerDetails either returns to an existing scorer-details
 * entry or opens a new one.
 */
package com.jaldavex.feature.zenvaza.ui.periodselection

import androidx.compose.runtime.DisposableEffect
import androidx.compose.animation.AnimatedContentTransitionScope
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
import com.jaldavex.feature.zenvaza.ui.landing.LandingState
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import com.jaldavex.feature.zenvaza.ui.rules.RulesScreen
import com.jaldavex.feature.zenvaza.ui.scorerdetails.ScorerDetailsRoute
import com.jaldavex.sdk.extension.toBundle
import transitions.slideInTransition
import transitions.slideOutTransition

/**
 * Every PeriodSelectionViewModel built here receives the same zenvazaViewModel, so state shared
 * through it reaches this screen.
 */
fun NavGraphBuilder.periodSelectionDestination(
    periodSelectionViewModelFactory: PeriodSelectionViewModel.Factory,
    zenvazaViewModel: ZenvazaViewModel,
    navigationController: NavController,
) {
    // The enter direction depends on the previous destination: arriving from scorer details or
    // landing slides up, and any other origin slides in from the start edge. Leaving always slides
    // down.
    composable(
        route = PeriodSelectionRoute.route,
        arguments = PeriodSelectionRoute.arguments,
        enterTransition = {
            slideInTransition(
                if (initialState.destination.route == ScorerDetailsRoute.route ||
                    initialState.destination.route == LandingState.INSTANCE.route
                ) {
                    AnimatedContentTransitionScope.SlideDirection.Up
                } else {
                    AnimatedContentTransitionScope.SlideDirection.Start
                },
            )
        },
        exitTransition = { slideOutTransition(AnimatedContentTransitionScope.SlideDirection.Down) },
        content = { backStackEntry ->
            val betId = requireNotNull(backStackEntry.arguments?.getString("BetId"))
            val selectionId = backStackEntry.arguments?.getString("SelectionId")?.toLong()
            val isLive = requireNotNull(backStackEntry.arguments?.getBoolean("IsLive"))
            val periodId = backStackEntry.arguments?.getString("PeriodId")
            val closeAfterSelection = requireNotNull(backStackEntry.arguments?.getBoolean("CloseAfterSelection"))
            val defaultArgs =
                PeriodSelectionViewModel.createArgs(
                    betId,
                    selectionId,
                    isLive,
                    periodId,
                    closeAfterSelection,
                ).toBundle()
            val viewModel =
                ViewModelProvider(
                    backStackEntry.viewModelStore,
                    object : AbstractSavedStateViewModelFactory(backStackEntry, defaultArgs) {
                        // The factory ignores key and modelClass and always returns the instance
                        // built by periodSelectionViewModelFactory from the handle seeded with
                        // defaultArgs. Because the store belongs to backStackEntry, this runs only
                        // when the entry has no view model yet, and later recompositions get the
                        // stored instance.
                        @Suppress("UNCHECKED_CAST")
                        override fun <T : ViewModel> create(
                            key: String,
                            modelClass: Class<T>,
                            handle: SavedStateHandle,
                        ): T = periodSelectionViewModelFactory.create(handle, zenvazaViewModel) as T
                    },
                ).get(PeriodSelectionViewModel::class.java)
            // Forwards composition and back stack entry lifecycle events to the view model
            DisposableEffect(viewModel.javaClass) {
                val observer =
                    LifecycleEventObserver { _, event ->
                        when (event) {
                            Lifecycle.Event.ON_RESUME -> viewModel.onDestroying()
                            Lifecycle.Event.ON_PAUSE -> viewModel.clearDestroyResources()
                            else -> Unit
                        }
                    }
                // The effect is keyed on the view model's class, which does not change, so
                // onCreated runs once each time this content enters composition rather than on
                // every recomposition.
                viewModel.onCreated()
                backStackEntry.lifecycle.addObserver(observer)
                // This runs when the content leaves composition. Removing the observer stops later
                // lifecycle events from reaching the view model after clearStopResources.
                onDispose {
                    viewModel.clearStopResources()
                    backStackEntry.lifecycle.removeObserver(observer)
                }
            }
            viewModel.observeViewEffects { effect ->
                when (effect) {
                    is PeriodSelectionEvent2.Dismiss -> {
                        navigationController.navigateIfResumed(backStackEntry, RulesScreen.INSTANCE.route)
                    }

                    is PeriodSelectionEvent2.GoToScorerDetails -> {
                        // With inclusive false, popBackStack returns true when it pops back to an
                        // existing scorer-details entry and leaves that entry on top. It returns
                        // false when that route is not on the stack. For example, the stack
                        // landing, scorer details, period selection pops back without navigating,
                        // while landing, period selection pops nothing and makes the flag true.
                        val destinationHasChanged =
                            !navigationController.popBackStack(
                                ScorerDetailsRoute.route,
                                inclusive = false,
                                saveState = false,
                            )
                        // A new scorer-details entry is pushed only in this case, so an existing
                        // one is never duplicated.
                        if (destinationHasChanged) {
                            navigationController.navigateIfResumed(
                                backStackEntry,
                                ScorerDetailsRoute.route,
                            )
                        }
                    }
                }
            }
            PeriodSelectionScreenComponent(viewModel)
        },
    )
}
