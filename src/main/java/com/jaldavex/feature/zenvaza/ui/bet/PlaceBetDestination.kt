/*
 * Wires the bet placement screen into the navigation graph: it picks slide animations, obtains the
 * presenter scoped to the back stack entry, ties presenter hooks to that entry's lifecycle, turns
 * the presenter's navigation effects into NavController calls and then renders the screen. The
 * presenter is built through SavedStateViewModelFactory from the passed factory and the shared
 * ZenvazaViewModel, and is reused across recompositions because it lives in the entry's
 * ViewModelStore. Hooks run in a fixed order: onCreated when the effect starts, pause and resume
 * callbacks while the entry lives, and clearStopResources once when it leaves composition.
 */
package com.jaldavex.feature.zenvaza.ui.bet

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.jaldavex.compose.extensions.observeViewEffects
import com.jaldavex.compose.navigateIfResumed as navigate
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import com.jaldavex.feature.zenvaza.ui.periodselection.PeriodSelectionRoute
import com.jaldavex.feature.zenvaza.ui.rules.RulesScreen
import com.jaldavex.feature.zenvaza.ui.scorerdetails.ScorerDetailsRoute
import com.jaldavex.feature.zenvaza.ui.scorerselection.ScorerSelectionScreen
import transitions.slideInTransition
import transitions.slideOutTransition

/**
 * Registers the bet placement route. Each presenter made for this entry gets the given factory and
 * the shared ZenvazaViewModel.
 */
internal fun NavGraphBuilder.placeBetDestination(
    placeBetViewModelFactory: BetPlacementPresenter.BetPlacementPresenterFactory,
    zenvazaViewModel: ZenvazaViewModel,
    navigationController: NavController,
) {
    composable(
        route = BetPlacementScreen.INSTANCE.route,
        enterTransition = {
            slideInTransition(AnimatedContentTransitionScope.SlideDirection.Start)
        },
        exitTransition = {
            slideOutTransition(
                when (targetState.destination.route) {
                    // Leaving for scorer selection slides End, for the rules screen slides Down,
                    // and every other target, a null route included, slides Start.
                    ScorerSelectionScreen.INSTANCE.route -> {
                        AnimatedContentTransitionScope.SlideDirection.End
                    }
                    RulesScreen.INSTANCE.route -> {
                        AnimatedContentTransitionScope.SlideDirection.Down
                    }
                    else -> {
                        AnimatedContentTransitionScope.SlideDirection.Start
                    }
                },
            )
        },
    ) { backStackEntry ->
        val viewModel = ViewModelProvider(
            backStackEntry.viewModelStore,
            SavedStateViewModelFactory(
                owner = backStackEntry,
                factory = placeBetViewModelFactory,
                zenvazaViewModel = zenvazaViewModel,
            ),
        )[BetPlacementPresenter::class.java]
        /*
        -- SIMPLE STEPS:
        0. on Creation : initializeResources
        1. show to user : onDestroying
        2. hide to user : clearDestroyResources
        3. on Death : clearStopResources (Only in dispose)
         */
        DisposableEffect(viewModel::class.java) {
            // Fires on every ON_PAUSE and ON_RESUME of the entry, so both hooks can run many
            // times, once per trip away from and back to the screen.
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_PAUSE -> {
                        viewModel.clearDestroyResources()
                    }

                    Lifecycle.Event.ON_RESUME -> {
                        viewModel.onDestroying()
                    }

                    else -> Unit
                }
            }
            // onCreated runs before the observer is added; adding it replays events up to the
            // entry's current state, so an already resumed entry gets onDestroying right after
            // onCreated.
            viewModel.onCreated()
            backStackEntry.lifecycle.addObserver(observer)
            // Runs when this destination leaves composition; the observer is removed after
            // clearStopResources, so no later pause or resume reaches the presenter.
            onDispose {
                /*
                -- SIMPLE STEPS:
                0. on Creation : initializeResources
                1. show to user : onDestroying
                2. hide to user : clearDestroyResources
                3. on Death : clearStopResources (Only in dispose)
                 */
                viewModel.clearStopResources()
                backStackEntry.lifecycle.removeObserver(observer)
            }
        }
        viewModel.observeViewEffects { viewEffect ->
            when (viewEffect) {
                PlaceBetNavigation.GoBack -> {
                    navigationController.navigate(backStackEntry, RulesScreen.INSTANCE.route)
                }

                is PlaceBetNavigation.GoToPeriodSelection -> {
                    navigationController.navigate(
                        backStackEntry,
                        PeriodSelectionRoute.createRouteWithArgs(
                            viewEffect.betId,
                            viewEffect.selectionId,
                            viewEffect.isLive,
                            null,
                            false,
                        ),
                    )
                }

                is PlaceBetNavigation.GoToScorerDetails -> {
                    val route = ScorerDetailsRoute.route
                    // popBackStack returns false when no scorer details entry is on the stack;
                    // otherwise it pops down to that entry and keeps it, since inclusive is false,
                    // discarding the state of the entries above.
                    val isSuccessPop = navigationController.popBackStack(
                        route = route,
                        inclusive = false,
                        saveState = false,
                    )
                    if (!isSuccessPop) {
                        // Only when no such entry exists is a new scorer details destination
                        // pushed.
                        navigationController.navigate(backStackEntry, route)
                    }
                }
            }
        }
        PlaceBetComponent.render(viewModel)
    }
}
