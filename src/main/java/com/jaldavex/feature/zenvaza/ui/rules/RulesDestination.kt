package com.jaldavex.feature.zenvaza.ui.rules

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import transitions.slideInTransition
import transitions.slideOutTransition

/**
 * Registers the rules screen; every RulesViewModel built here receives the given ZenvazaViewModel
 * alongside its own saved state.
 */
fun NavGraphBuilder.rulesDestination(
    rulesViewModelFactory: RulesViewModel.Factory,
    zenvazaViewModel: ZenvazaViewModel
) {
    composable(
        route = RulesScreen.INSTANCE.route,
        enterTransition = { slideInTransition(AnimatedContentTransitionScope.SlideDirection.Up) },
        exitTransition = { slideOutTransition(AnimatedContentTransitionScope.SlideDirection.Down) },
    ) { backStackEntry ->
        // The view model is scoped to the back stack entry and follows its lifecycle while composed
        val viewModel = ViewModelProvider(
            backStackEntry.viewModelStore,
            SavedStateRulesFactory(backStackEntry, null, rulesViewModelFactory, zenvazaViewModel)
        ).get(RulesViewModel::class.java)
        // The key never changes, so the effect runs once each time the screen enters composition,
        // not on recomposition.
        DisposableEffect(viewModel.javaClass) {
            val observer = ViewModelLifecycleObserver(viewModel)
            viewModel.onCreated()
            // addObserver brings the observer up to the entry's current state, so ON_RESUME can
            // reach the view model at once.
            backStackEntry.lifecycle.addObserver(observer)
            ViewModelDisposableEffectResult(viewModel, backStackEntry, observer)
        }
        RulesScreenComponent(viewModel)
    }
}
