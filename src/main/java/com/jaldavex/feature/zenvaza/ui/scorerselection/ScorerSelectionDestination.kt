/*
 * Registers the scorer selection screen in the navigation graph and picks its slide animations
 * from the route being left or entered. It gets one presenter per back stack entry, ties that
 * presenter to the entry's lifecycle, and turns the presenter's navigation effects into
 * NavController calls. The presenter is obtained first, because the lifecycle wiring and the
 * effect collection both use it. The shared ZenvazaViewModel reaches the presenter through the
 * provider's factory.
 */
package com.jaldavex.feature.zenvaza.ui.scorerselection

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.jaldavex.compose.extensions.observeViewEffects
import com.jaldavex.compose.navigateIfResumed
import com.jaldavex.feature.zenvaza.ui.bet.BetPlacementScreen
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import com.jaldavex.feature.zenvaza.ui.rules.RulesScreen
import com.jaldavex.feature.zenvaza.ui.scorerdetails.ScorerDetailsRoute
import transitions.slideInTransition
import transitions.slideOutTransition

fun NavGraphBuilder.scorerSelectionDestination(
    scorerSelectionViewModelFactory: ScorerSelectionPresenter.ScorerSelectionPresenterFactory,
    zenvazaViewModel: ZenvazaViewModel,
    navigationController: NavController,
) {
    composable(
        route = ScorerSelectionScreen.INSTANCE.route,
        enterTransition = {
            val initialDestinationRoute = initialState.destination.route

            when {
                // Coming back from details, the screen rises from below, matching the downward
                // exit used when details opened. From bet placement it slides toward End, and from
                // any other route, such as rules, toward Start.
                initialDestinationRoute == ScorerDetailsRoute.route ->
                    slideInTransition(AnimatedContentTransitionScope.SlideDirection.Up)
                initialDestinationRoute == BetPlacementScreen.INSTANCE.route ->
                    slideInTransition(AnimatedContentTransitionScope.SlideDirection.End)
                else -> slideInTransition(AnimatedContentTransitionScope.SlideDirection.Start)
            }
        },
        exitTransition = {
            val targetDestinationRoute = targetState.destination.route

            when {
                targetDestinationRoute == ScorerDetailsRoute.route ->
                    slideOutTransition(AnimatedContentTransitionScope.SlideDirection.Down)
                else -> slideOutTransition(AnimatedContentTransitionScope.SlideDirection.Start)
            }
        }
    ) { navBackStackEntry ->
        val scorerSelectionViewModel = ViewModelProvider(
            navBackStackEntry.viewModelStore,
            ScorerSelectionViewModelProvider(
                owner = navBackStackEntry,
                defaultArgs = null,
                factory = scorerSelectionViewModelFactory,
                zenvazaViewModel = zenvazaViewModel,
            ),
        )[ScorerSelectionPresenter::class.java]
        // Keyed on the presenter class, which does not change, so this setup runs once each time
        // the destination enters composition. Its cleanup runs once when the destination leaves.
        DisposableEffect(scorerSelectionViewModel.javaClass) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> scorerSelectionViewModel.onDestroying()
                    Lifecycle.Event.ON_PAUSE -> scorerSelectionViewModel.clearDestroyResources()
                    else -> Unit
                }
            }
            // Runs before the observer is added. Adding an observer replays the entry's past
            // lifecycle events, so on an entry that is already resumed, ON_RESUME reaches the
            // presenter at once, right after onCreated.
            scorerSelectionViewModel.onCreated()

            navBackStackEntry.lifecycle.addObserver(observer)

            onDispose {
                // Stop cleanup runs first, and then the observer is removed so that later
                // lifecycle events no longer reach this presenter.
                scorerSelectionViewModel.clearStopResources()
                navBackStackEntry.lifecycle.removeObserver(observer)
            }
        }
        scorerSelectionViewModel.observeViewEffects { effect ->
            when (effect) {
                is ScorerSelectionNavigation.GoToScorerDetails -> navigationController.navigateIfResumed(
                    navBackStackEntry,
                    ScorerDetailsRoute.buildRoute(effect.isLive),
                    {
                        // Removes scorer selection itself from the back stack, so going back from
                        // details does not return here. Single top keeps a second copy of details
                        // from stacking.
                        setPopUpTo(ScorerSelectionScreen.INSTANCE.route, inclusive = true)
                        setLaunchSingleTop(true)
                    },
                )

                // Handled by navigating to the rules route rather than by popping the back stack.
                ScorerSelectionNavigation.GoBack -> navigationController.navigateIfResumed(
                    navBackStackEntry,
                    route = RulesScreen.INSTANCE.route,
                )

                is ScorerSelectionNavigation.GoToPlaceBet -> navigationController.navigateIfResumed(
                    navBackStackEntry,
                    route = BetPlacementScreen.INSTANCE.route,
                )
            }
        }
        ScorerSelectionComponent(scorerSelectionViewModel)
    }
}
