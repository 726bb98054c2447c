/*
 * Adds the multiple-bet slip screen to a navigation graph. For that route, it gets the
 * activity-scoped BetSlipViewModel and builds a MultipleBetSlipPresenter in the back stack entry's
 * store through the injected factory. It then links presenter calls to the entry's lifecycle and
 * draws BetSlipMultipleComponent with both models. The presenter therefore lives as long as the
 * back stack entry, while the slip view model is shared across the activity.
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
import com.jaldavex.feature.galsavex.ui.multiple.BetSlipMultipleComponent
import com.jaldavex.feature.galsavex.ui.multiple.MultipleBetSlipPresenter

fun NavGraphBuilder.betSlipMultipleDestination(
    resetSwipe: State<Boolean>,
    betSlipMultipleViewModelFactory: MultipleBetSlipPresenter.Factory,
) {
  // The route, arguments and deep links all come from BetSlipMultipleRoute.
  composable(
      route = BetSlipMultipleRoute.route,
      arguments = BetSlipMultipleRoute.arguments,
      deepLinks = BetSlipMultipleRoute.deeplinks,
  ) { backStackEntry ->

    val activity = LocalContext.current as? ComponentActivity
      ?: throw NullPointerException(
                  "LocalContext cannot be cast to an Activity. Is your Composable embedded inside a Fragment?",
                )

    // Activity-scoped view model shared with the multiple betting slip screen
    val betSlipViewModel = try {
      // Returns the instance already in the activity's store, or creates one. Any failure is
      // rethrown as MissingRequiredActivityViewModelException with the view model class, the
      // activity class and the original cause.
      ViewModelProvider(activity)[BetSlipViewModel::class.java]
    } catch (e: Exception) {
      throw MissingRequiredActivityViewModelException(
          BetSlipViewModel::class.java,
          activity.javaClass,
          e,
      )
    }

    // View model scoped to the back stack entry, built by the injected factory
    val viewModel = ViewModelProvider(
        backStackEntry.viewModelStore,
        object : AbstractSavedStateViewModelFactory(backStackEntry, null) {
          // The factory ignores modelClass, key and handle. The cast holds only because this
          // provider is asked solely for MultipleBetSlipPresenter.
          @Suppress("UNCHECKED_CAST")
          override fun <T : ViewModel> create(
              key: String,
              modelClass: Class<T>,
              handle: SavedStateHandle,
          ): T = betSlipMultipleViewModelFactory.create(
              betSlipViewModel = betSlipViewModel,
          ) as T
        },
    )[MultipleBetSlipPresenter::class.java]

    // The key is the presenter's class, which does not change for this entry. So the effect runs
    // once when the destination enters composition and is disposed when it leaves.
    DisposableEffect(viewModel.javaClass) {
      val onObserverStateChange = LifecycleEventObserver { _, event ->
        when (event) {
          // ON_RESUME calls onDestroying, exactly as written here.
          Lifecycle.Event.ON_RESUME -> {
            viewModel.onDestroying()
          }

          // ON_PAUSE calls clearDestroyResources.
          Lifecycle.Event.ON_PAUSE -> {
            viewModel.clearDestroyResources()
          }

          else -> {
            // Any other event returns from the observer without a call.
            return@LifecycleEventObserver
          }
        }
      }

      // onCreated runs before the observer is attached. Adding an observer to an entry that is
      // already resumed replays the events up to the current state, so onDestroying can follow at
      // once.
      viewModel.onCreated()
      backStackEntry.lifecycle.addObserver(onObserverStateChange)

      onDispose {
        // On dispose, the stop resources are cleared first. The observer is then removed so that
        // the entry's lifecycle no longer holds the presenter.
        viewModel.clearStopResources()
        backStackEntry.lifecycle.removeObserver(onObserverStateChange)
      }
    }

    // The component gets both the entry-scoped presenter and the activity-scoped slip view model.
    BetSlipMultipleComponent(
        betSlipMultipleViewModel = viewModel,
        betSlipViewModel = betSlipViewModel,
        resetSwipe = resetSwipe,
    )
  }
}
