/*
 * Adds the single slip destination to a navigation graph. Its content fetches the activity-scoped
 * BetSlipViewModel and builds a SingleJalveDorPresenter in the back stack entry's store through
 * SingleSavedStateViewModelFactory. It then forwards lifecycle events to that presenter and
 * renders BetSlipSingleComponent. A context that is not a ComponentActivity throws a
 * NullPointerException.
 */
package com.jaldavex.feature.galsavex.ui

import androidx.activity.ComponentActivity
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.jaldavex.architecture.extensions.MissingRequiredActivityViewModelException
import com.jaldavex.feature.galsavex.ui.single.BetSlipSingleComponent
import com.jaldavex.feature.galsavex.ui.single.SingleJalveDorPresenter

fun NavGraphBuilder.betSlipSingleDestination(
    betSlipSingleViewModelFactory: SingleJalveDorPresenter.Factory,
    resetSwipe: State<Boolean>
) =
    composable(
        SingleBetSlipRoute.route,
        arguments = SingleBetSlipRoute.arguments,
        deepLinks = SingleBetSlipRoute.deeplinks
    ) { backStackEntry ->
        val activity = LocalContext.current as? ComponentActivity
            ?: throw NullPointerException("LocalContext cannot be cast to an Activity. Is your Composable embedded inside a Fragment?")
        // The activity-scoped store is shared by all destinations, so this slip and the system
        // slip use the same BetSlipViewModel. A failed lookup is rethrown naming both classes.
        val betSlipViewModel = try {
            ViewModelProvider(activity)[BetSlipViewModel::class.java]
        } catch (e: Exception) {
            throw MissingRequiredActivityViewModelException(BetSlipViewModel::class.java, activity.javaClass, e)
        }
        // Scoped to this back stack entry, so recompositions get the same presenter. It lives
        // until the entry is popped, when its store is cleared.
        val presenter = ViewModelProvider(
            backStackEntry.viewModelStore,
            SingleSavedStateViewModelFactory(
                backStackEntry,
                null,
                betSlipSingleViewModelFactory,
                betSlipViewModel
            )
        )[SingleJalveDorPresenter::class.java]

        // Forwards the back stack entry's resume/pause events to the presenter while it is shown
        DisposableEffect(presenter.javaClass) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> presenter.onResume()
                    Lifecycle.Event.ON_PAUSE -> presenter.onPause()
                    else -> Unit
                }
            }
            // onEnterScreen runs before the observer is added. A lifecycle that is already resumed
            // replays its events to a new observer, so onResume follows at once.
            presenter.onEnterScreen()
            backStackEntry.lifecycle.addObserver(observer)
            // When the destination leaves composition, onExitScreen runs and the observer is
            // removed, so later resume and pause events of the entry no longer reach this
            // presenter.
            onDispose {
                presenter.onExitScreen()
                backStackEntry.lifecycle.removeObserver(observer)
            }
        }

        BetSlipSingleComponent(
            viewModel = presenter,
            betSlipViewModel = betSlipViewModel,
            resetSwipe = resetSwipe
        )
    }
