/*
 * Registers the edit-bet screen in a navigation graph. Each time it is shown, it finds the
 * betting-slip view model held by the hosting activity. It then builds an EditBetPresenter from it
 * in the back stack entry's store and ties presenter calls to that entry's lifecycle and to
 * composition. Finally it renders EditBetComponent with the shared resetSwipe state.
 */
package com.jaldavex.feature.galsavex.ui

import androidx.activity.ComponentActivity
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.jaldavex.architecture.extensions.MissingRequiredActivityViewModelException
import com.jaldavex.feature.galsavex.ui.pelmevo.EditBetComponent
import com.jaldavex.feature.galsavex.ui.pelmevo.EditBetPresenter

fun NavGraphBuilder.editBetDestination(
    editBetViewModelFactory: EditBetPresenter.Factory,
    resetSwipe: State<Boolean>,
) {
    composable(
        route = EditBetRoute.route,
        arguments = EditBetRoute.arguments,
        deepLinks = EditBetRoute.deeplinks,
    ) { backStackEntry ->
        // The betting slip view model is scoped to the hosting activity
        val activity = LocalContext.current as? ComponentActivity
            ?: throw NullPointerException("LocalContext cannot be cast to an Activity. Is your Composable embedded inside a Fragment?")
        // Any failure while getting it is rethrown as MissingRequiredActivityViewModelException,
        // which names the view model and activity classes and keeps the original as its cause.
        val betSlipViewModel = try {
            ViewModelProvider(activity)[BetSlipViewModel::class.java]
        } catch (e: Exception) {
            throw MissingRequiredActivityViewModelException(BetSlipViewModel::class.java, activity.javaClass, e)
        }
        val viewModel = ViewModelProvider(
            backStackEntry.viewModelStore,
            object : AbstractSavedStateViewModelFactory(backStackEntry, null) {
                // key, modelClass and handle are ignored, so the SavedStateHandle never reaches
                // the presenter. The store keeps the result, so create runs once per back stack
                // entry, not on each recomposition.
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ) = editBetViewModelFactory.create(betSlipViewModel) as T
            },
        )[EditBetPresenter::class.java]

        // The effect is keyed on the presenter's class, so it survives recompositions and runs its
        // setup again only after leaving and re-entering composition.
        DisposableEffect(viewModel::class.java) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> viewModel.onDestroying()
                    Lifecycle.Event.ON_PAUSE -> viewModel.clearDestroyResources()
                    else -> Unit
                }
            }

            viewModel.onCreated()

            // A newly added observer is sent the events up to the entry's current state, so on an
            // entry that is already resumed, ON_RESUME arrives at once, after onCreated.
            backStackEntry.lifecycle.addObserver(observer)
            // Runs when the destination leaves composition. Removing the observer stops later
            // lifecycle events from reaching this presenter.
            onDispose {
                viewModel.clearStopResources()
                backStackEntry.lifecycle.removeObserver(observer)
            }
        }

        EditBetComponent(
            viewModel = viewModel,
            resetSwipe = resetSwipe,
        )
    }
}
