/*
 * Registers a navigation destination that shows a country-specific basic limits screen within the
 * digest flow. A presenter is obtained for each back stack entry from the given factory and is
 * tied to that entry's lifecycle. The presenter's view state picks the France or Poland component.
 * In either case, the presenter's built limit profiles are pushed once into the country view
 * model, and every state that view model emits is sent back to the presenter as a selected limit.
 */
package com.jaldavex.feature.login.ui.digest.limits

import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.login.ui.digest.DigestViewModel
import com.jaldavex.limits.ui.basic.fr.FrBasicLimitsComponent
import com.jaldavex.limits.ui.basic.fr.FrBasicLimitsViewModel
import com.jaldavex.limits.ui.basic.pl.PlBasicLimitsComponent
import com.jaldavex.limits.ui.basic.pl.PlBasicLimitsViewModel

fun NavGraphBuilder.limitsDestination(
    digestViewModel: DigestViewModel,
    frBasicLimitsViewModel: FrBasicLimitsViewModel,
    plBasicLimitsViewModel: PlBasicLimitsViewModel,
    digestLimitsViewModelFactory: DigestLimitsPresenter.Factory
) {
    // This block runs whenever the entry for LimitsDigestDestination.instance.route is composed.
    composable(route = LimitsDigestDestination.instance.route) { backStack ->
        // Presenter scoped to the back stack entry, built through the assisted factory
        val presenter = ViewModelProvider(
            backStack.viewModelStore,
            object : AbstractSavedStateViewModelFactory(backStack, null) {
                // The provider stores the presenter in the entry's store, so create runs only on
                // the first lookup and recompositions reuse that instance. The cast returns the
                // factory's presenter whatever modelClass is asked for.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T = digestLimitsViewModelFactory.create(digestViewModel) as T
            }
        )[DigestLimitsPresenter::class.java]

        // Forwards the back stack entry lifecycle to the presenter
        DisposableEffect(presenter.javaClass) {
            // On every resume the presenter's onDestroying runs, and on every pause
            // clearDestroyResources runs.
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> presenter.onDestroying()
                    Lifecycle.Event.ON_PAUSE -> presenter.clearDestroyResources()
                    else -> Unit
                }
            }
            // onStart runs before the observer is attached. The key never changes, so this runs
            // again only after the effect leaves composition and re-enters.
            presenter.onStart()
            backStack.lifecycle.addObserver(observer)
            // Removing the observer stops later events of the entry's lifecycle from reaching this
            // presenter.
            onDispose {
                presenter.clearStopResources()
                backStack.lifecycle.removeObserver(observer)
            }
        }

        val limitsState by presenter.viewStatesAsState()
        // The state is matched by equality against singleton instances, and a value equal to none
        // of them draws nothing.
        when (limitsState) {
            LimitsDigestAction.FranceCountry.instance -> {
                val basicLimitsState by frBasicLimitsViewModel.state.collectAsStateWithLifecycle()
                // The Unit key pushes the profiles once each time this branch enters composition.
                LaunchedEffect(Unit) {
                    frBasicLimitsViewModel.updateCustomProfiles(
                        presenter.buildLimits().profiles
                    )
                }
                // Keyed on the state, so the first value and every later change are reported to
                // the presenter.
                LaunchedEffect(basicLimitsState) {
                    presenter.onAction(
                        action = DigestLimitsAction.LimitSelected(basicLimitsState)
                    )
                }
                FrBasicLimitsComponent()
            }

            // Mirrors the France branch, using uiState and setCustomLimitsProfiles.
            LimitsDigestAction.PolandCountry.instance -> {
                val basicLimitsState by plBasicLimitsViewModel.uiState.collectAsStateWithLifecycle()
                LaunchedEffect(Unit) {
                    plBasicLimitsViewModel.setCustomLimitsProfiles(
                        presenter.buildLimits().profiles
                    )
                }
                LaunchedEffect(basicLimitsState) {
                    presenter.onAction(
                        action = DigestLimitsAction.LimitSelected(basicLimitsState)
                    )
                }
                PlBasicLimitsComponent()
            }

            LimitsDigestAction.UnsupportedCountry.instance -> {}
        }
    }
}
