/*
 * Adds the system slip destination to a navigation graph, mirroring the single slip destination.
 * When shown, it looks up BetSlipViewModel in the activity store and gets a SystemBetPresenter for
 * this back stack entry through SystemSavedStateViewModelFactory. It ties the presenter's enter,
 * exit, resume and pause calls to composition and to the entry lifecycle, then renders
 * BetSlipSystemComponent.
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
import com.jaldavex.feature.galsavex.ui.system.BetSlipSystemComponent
import com.jaldavex.feature.galsavex.ui.system.SystemBetPresenter

fun NavGraphBuilder.betSlipSystemDestination(
    resetSwipe: State<Boolean>,
    betSlipSystemViewModelFactory: SystemBetPresenter.SystemBetPresenterFactory
) =
    composable(
        BetSlipSystemRoute.route,
        arguments = BetSlipSystemRoute.arguments,
        deepLinks = BetSlipSystemRoute.deeplinks
    ) { backStackEntry ->
        val activity = LocalContext.current as? ComponentActivity
            ?: throw NullPointerException("LocalContext cannot be cast to an Activity. Is your Composable embedded inside a Fragment?")
        // The shared activity-scoped BetSlipViewModel is the same instance the single slip
        // gets. A failed lookup is rethrown naming both the view model and activity classes.
        val betSlipViewModel = try {
            ViewModelProvider(activity)[BetSlipViewModel::class.java]
        } catch (e: Exception) {
            throw MissingRequiredActivityViewModelException(BetSlipViewModel::class.java, activity.javaClass, e)
        }

        // The presenter lives in the entry's own ViewModelStore, so recompositions get the same
        // instance. Switching to another slip kind pops this entry and clears it.
        val presenter = ViewModelProvider(
            backStackEntry.viewModelStore,
            SystemSavedStateViewModelFactory(
                backStackEntry,
                null,
                betSlipSystemViewModelFactory,
                betSlipViewModel
            )
        )[SystemBetPresenter::class.java]

        // Forwards the back stack entry's resume/pause events to the presenter while it is shown
        DisposableEffect(presenter.javaClass) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> presenter.onResume()
                    Lifecycle.Event.ON_PAUSE -> presenter.onPause()
                    else -> Unit
                }
            }
            // Called before addObserver. Adding an observer to a resumed lifecycle delivers the
            // missed events, so onResume arrives right after.
            presenter.onEnterScreen()
            backStackEntry.lifecycle.addObserver(observer)
            // Runs when the destination leaves composition: onExitScreen first, then the observer
            // is detached, so no pause or resume reaches a presenter that has already exited.
            onDispose {
                presenter.onExitScreen()
                backStackEntry.lifecycle.removeObserver(observer)
            }
        }
        BetSlipSystemComponent(
            betSlipSystemViewModel = presenter,
            betSlipViewModel = betSlipViewModel,
            resetSwipe = resetSwipe
        )
    }
