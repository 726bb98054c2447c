/*
 * Adds the promotion screen to a navigation graph. It reads the two route arguments and passes
 * them as default state to a PromotionPresenter, which the assisted factory builds and the back
 * stack entry's view model store holds. It links presenter calls to the entry's lifecycle and to
 * the screen's time in composition. It turns the presenter's view effects into navigation calls
 * and renders the screen with that same presenter.
 */
package com.jaldavex.feature.zenvaza.ui.promotion

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.NavController
import com.jaldavex.compose.extensions.observeViewEffects
import com.jaldavex.compose.navigateIfResumed
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import com.jaldavex.feature.zenvaza.ui.periodselection.PeriodSelectionRoute
import com.jaldavex.feature.zenvaza.ui.rules.RulesScreen
import com.jaldavex.sdk.extension.toBundle
import transitions.slideInTransition
import transitions.slideOutTransition

internal fun NavGraphBuilder.promotionDestination(
    promotionViewModelFactory: PromotionPresenter.AssistedFactory,
    zenvazaViewModel: ZenvazaViewModel,
    navigationController: NavController,
) {
    composable(
        route = PromotionDestination.route,
        enterTransition = { slideInTransition(AnimatedContentTransitionScope.SlideDirection.Up) },
        exitTransition = { slideOutTransition(AnimatedContentTransitionScope.SlideDirection.Start) },
    ) { backStackEntry ->

        val betIdentifier: String = requireNotNull(backStackEntry.arguments?.getString("bet_identifier_key"))

        // requireNotNull throws IllegalArgumentException if the argument is missing, the same as
        // for the bet identifier above.
        val goalScorer: String = requireNotNull(backStackEntry.arguments?.getString("goal_scorer_key"))

        // This bundle becomes the default contents of the SavedStateHandle passed to create, so
        // the presenter can read both values from it.
        val extras = PromotionPresenter.createArguments(
            betIdentifier = betIdentifier,
            goalScorer = goalScorer,
        ).toBundle()

        // The provider uses the entry's store, so later recompositions get back the stored
        // presenter without calling the factory again.
        val viewModel = ViewModelProvider(
            backStackEntry.viewModelStore,
            object : AbstractSavedStateViewModelFactory(backStackEntry, extras) {
                // The cast is unchecked because the factory returns a PromotionPresenter whatever
                // class is asked for, and only PromotionPresenter is asked for below.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T = promotionViewModelFactory.create(
                    savedStateHandle = handle,
                    zenvazaViewModel = zenvazaViewModel
                ) as T
            }
        ).get(PromotionPresenter::class.java)

        // Forwards the entry's resume and pause events to the view model while it is composed
        DisposableEffect(viewModel.javaClass) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> viewModel.onDestroying()
                    Lifecycle.Event.ON_PAUSE -> viewModel.clearDestroyResources()
                    else -> Unit
                }
            }
            // This runs once when the effect enters composition; the key is the presenter's class,
            // which does not change, so recomposition does not restart the effect.
            viewModel.onCreated()
            // When added, the observer gets the events needed to catch up with the entry's current
            // state, so an entry that is already resumed sends ON_RESUME at once.
            backStackEntry.lifecycle.addObserver(observer)

            // Runs when the screen leaves composition. Removing the observer stops later lifecycle
            // events of the entry from reaching the presenter.
            onDispose {
                viewModel.clearStopResources()
                backStackEntry.lifecycle.removeObserver(observer)
            }
        }

        viewModel.observeViewEffects(
            onEffectSent = { viewEffect ->
                when (viewEffect) {
                    is PromotionEvent.TooltipClicked -> {
                        navigationController.navigateIfResumed(
                            backStackEntry,
                            RulesScreen.INSTANCE.route,
                        )
                    }

                    is PromotionEvent.Default -> {
                        // A Default effect opens period selection for the bet identifier it
                        // carries.
                        navigationController.navigateIfResumed(
                            backStackEntry,
                            PeriodSelectionRoute.createRoute(viewEffect.betIdentifier),
                        )
                    }
                }
            }
        )

        // The screen gets the same presenter instance that the lifecycle hooks and the effect
        // handling above use.
        PromotionScreenComponent(viewModel = viewModel)
    }
}
