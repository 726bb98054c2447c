/*
 * Registers the result screen as a navigation destination that slides up on entry and down on
 * exit. It obtains a ResultPresenter scoped to the back-stack entry through
 * SavedStateResultFactory and ties the presenter's hooks to that entry's lifecycle. It turns the
 * presenter's Dismiss effect into navigation to the rules route and then draws
 * ResultScreenComponent.
 */
package com.jaldavex.feature.zenvaza.ui.result

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.jaldavex.compose.extensions.observeViewEffects
import com.jaldavex.compose.navigateIfResumed
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import com.jaldavex.feature.zenvaza.ui.rules.RulesScreen
import transitions.slideInTransition
import transitions.slideOutTransition

internal fun NavGraphBuilder.resultDestination(
    resultViewModelFactory: ResultPresenter.ResultPresenterAssistedFactory,
    zenvazaViewModel: ZenvazaViewModel,
    navigationController: NavController,
) = composable(
    route = ResultScreen.INSTANCE.route,
    enterTransition = { slideInTransition(AnimatedContentTransitionScope.SlideDirection.Up) },
    exitTransition = { slideOutTransition(AnimatedContentTransitionScope.SlideDirection.Down) },
) { entry ->
    val resultViewModel: ResultPresenter = ViewModelProvider(
        entry.viewModelStore,
        SavedStateResultFactory(
            owner = entry,
            defaultArgs = null,
            resultViewModelFactory = resultViewModelFactory,
            zenvazaViewModel = zenvazaViewModel,
        ),
    )[ResultPresenter::class.java]

    // Keyed on the presenter's class, so recomposition with the same presenter type does not
    // re-run setup or disposal.
    DisposableEffect(resultViewModel.javaClass) {
        val lifecycleObserver = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    // Each resume calls onDestroying and each pause calls clearDestroyResources,
                    // so these run again every time the entry cycles between foreground and
                    // background.
                    Lifecycle.Event.ON_RESUME -> resultViewModel.onDestroying()
                    Lifecycle.Event.ON_PAUSE -> resultViewModel.clearDestroyResources()
                    else -> Unit
                }
            }
        }
        // onCreated runs once per effect start, before the observer is registered.
        resultViewModel.onCreated()
        entry.lifecycle.addObserver(lifecycleObserver)

        // On leaving composition the presenter's stop resources are cleared and the observer is
        // detached, so no further lifecycle callbacks reach this presenter.
        onDispose {
            resultViewModel.clearStopResources()
            entry.lifecycle.removeObserver(lifecycleObserver)
        }
    }
    resultViewModel.observeViewEffects {
        when (it) {
            // navigateIfResumed is given the entry, so whether a Dismiss navigates depends on that
            // entry's lifecycle state.
            ResultNavigationEvent.Dismiss -> navigationController.navigateIfResumed(entry, RulesScreen.INSTANCE.route)
        }
    }

    ResultScreenComponent(resultViewModel)
}
