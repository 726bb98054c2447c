/*
 * Registers the opt-in screen as a navigation destination with slide transitions and renders
 * OptInComponent. The view model comes from OptInViewModelSavedStateFactory, so it gets the
 * entry's SavedStateHandle and the shared ZenvazaViewModel. While the screen is composed, a
 * DisposableEffect calls onCreated, forwards the entry's resume and pause events, and calls
 * clearStopResources on disposal. View effects become navigation calls to the rules, scorer
 * selection or scorer details routes.
 */
package com.jaldavex.feature.zenvaza.ui.optin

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
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import com.jaldavex.feature.zenvaza.ui.rules.RulesScreen
import com.jaldavex.feature.zenvaza.ui.scorerdetails.ScorerDetailsRoute
import com.jaldavex.feature.zenvaza.ui.scorerselection.ScorerSelectionScreen
import transitions.slideInTransition
import transitions.slideOutTransition

fun NavGraphBuilder.optInDestination(
    optInViewModelFactory: OptInViewModel.Factory,
    zenvazaViewModel: ZenvazaViewModel,
    navigationController: NavController,
) {
    // The view model lives in the entry's viewModelStore, so recompositions get the same instance
    // and the factory runs only when the store has none.
    composable(
        route = OptInScreen.INSTANCE.route,
        enterTransition = { slideInTransition(AnimatedContentTransitionScope.SlideDirection.End) },
        exitTransition = { slideOutTransition(AnimatedContentTransitionScope.SlideDirection.Start) },
    ) { backStackEntry ->
        val optInViewModel = ViewModelProvider(
            backStackEntry.viewModelStore,
            OptInViewModelSavedStateFactory(
                owner = backStackEntry,
                optInViewModelFactory = optInViewModelFactory,
                zenvazaViewModel = zenvazaViewModel,
            ),
        )[OptInViewModel::class.java]

        // Ties the view model to the back stack entry's lifecycle while this destination is composed
        DisposableEffect(optInViewModel.javaClass) {
            // The effect key is constant, so this setup runs once each time the destination enters
            // composition; only resume and pause events reach the view model.
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> optInViewModel.onDestroying()
                    Lifecycle.Event.ON_PAUSE -> optInViewModel.clearDestroyResources()
                    else -> Unit
                }
            }
            // onCreated runs before the observer is added, so it comes before any resume callback
            // that registration delivers to an already resumed entry.
            optInViewModel.onCreated()
            backStackEntry.lifecycle.addObserver(observer)
            // Removing the observer stops lifecycle events from reaching the view model once the
            // destination leaves composition.
            onDispose {
                optInViewModel.clearStopResources()
                backStackEntry.lifecycle.removeObserver(observer)
            }
        }

        optInViewModel.observeViewEffects { effect ->
            when (effect) {
                is OptInEvent2.Dismiss -> navigationController.navigateIfResumed(
                    backStackEntry,
                    RulesScreen.INSTANCE.route,
                )
                is OptInEvent2.Confirm -> navigationController.navigateIfResumed(
                    backStackEntry,
                    ScorerSelectionScreen.INSTANCE.route,
                    {
                        // Pops the opt-in entry itself so back from scorer selection skips it;
                        // single top avoids stacking a second scorer selection.
                        setPopUpTo(OptInScreen.INSTANCE.route, inclusive = true)
                        setLaunchSingleTop(true)
                    },
                )
                is OptInEvent2.GoToScorerDetails -> navigationController.navigateIfResumed(
                    backStackEntry,
                    ScorerDetailsRoute.buildRoute(effect.isLive),
                    {
                        // Clears the back stack down to and including scorer selection, if
                        // present, before showing scorer details.
                        setPopUpTo(ScorerSelectionScreen.INSTANCE.route, inclusive = true)
                        setLaunchSingleTop(true)
                    },
                )
            }
        }

        OptInComponent(
            viewModel = optInViewModel,
        )
    }
}
