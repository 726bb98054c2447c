package com.jaldavex.feature.zenvaza.ui.matchended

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
import com.jaldavex.compose.navigateIfResumed
import com.jaldavex.compose.extensions.observeViewEffects
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import com.jaldavex.feature.zenvaza.ui.rules.RulesScreen

/**
 * Registers the match-ended screen under ProcessingState.INSTANCE.route. The view model lives in the
 * back stack entry's store, so recomposition reuses the same instance.
 */
fun NavGraphBuilder.matchEndedDestination(
    matchEndedViewModelFactory: MatchEndedViewModel.Factory,
    zenvazaViewModel: ZenvazaViewModel,
    navigationController: NavController,
) = composable(ProcessingState.INSTANCE.route,
    enterTransition = { MatchEndedEnterTransition.enterTransition(this) },
    exitTransition = { MatchEndedExitTransition.exitTransition(this) }
) { backStackEntry ->
    val viewModel =
        ViewModelProvider(
            backStackEntry.viewModelStore,
            object : AbstractSavedStateViewModelFactory(
                backStackEntry, null
            ) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    // The key and modelClass are ignored and the cast is unchecked, so this only
                    // holds while get() asks for MatchEndedViewModel. Every instance receives the
                    // same zenvazaViewModel.
                    return matchEndedViewModelFactory.create(
                        handle,
                        zenvazaViewModel
                    ) as T
                }
            }
        ).get(MatchEndedViewModel::class.java)
    // Forwards the back stack entry's resume/pause events to the view model while it is composed
    DisposableEffect(viewModel.javaClass) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> viewModel.onDestroying()
                Lifecycle.Event.ON_PAUSE -> viewModel.clearDestroyResources()
                else -> Unit
            }
        }
        // onAttach comes before addObserver. If the entry is already resumed, adding the observer
        // replays ON_RESUME at once, so onResume follows onAttach.
        viewModel.onCreated()
        backStackEntry.lifecycle.addObserver(observer)
        onDispose {
            viewModel.clearStopResources()
            backStackEntry.lifecycle.removeObserver(observer)
        }
    }
    viewModel.observeViewEffects { viewEffect ->
        if (viewEffect == MatchEndedEffect.Dismissed.INSTANCE) {
            navigationController.navigateIfResumed(
                backStackEntry,
                RulesScreen.INSTANCE.route
            )
        }
    }

    MatchEndedComponent(viewModel = viewModel)
}
