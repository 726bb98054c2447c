/*
 * Registers the my bets tutorial step as a composable destination. Each entry gets its view model
 * from the back stack entry's store, ties the view model's start, resume, pause and dispose hooks
 * to that entry's lifecycle, and renders MyBetsStepComponent. Effects sent by the view model end
 * in closeClicked, and GoToRegister also calls the navigator.
 */
package com.jaldavex.feature.bettutorial.ui.mybetsstep

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.jaldavex.compose.extensions.observeViewEffects
import com.jaldavex.toolbar.ToolbarCallbacks

/**
 * Adds the my bets step of the bet tutorial to the navigation graph.
 */
public fun NavGraphBuilder.myBetsStepDestination(
  myBetsStepViewModelFactory: MyBetsStepViewModel.Actions,
  navigator: ToolbarCallbacks,
  closeClicked: () -> Unit,
) {
  with(MyBetsStepDestination.INSTANCE) {
    composable(
      route = route,
      arguments = arguments,
      deepLinks = deeplinks,
    ) { backStackEntry ->
      BackHandler {
        // System back goes straight to closeClicked rather than through the view model's Back
        // action, so none of the analytics calls in onAction run here.
        closeClicked()
      }
      // View model scoped to the back stack entry, built by the injected factory
      val viewModel = ViewModelProvider(
        backStackEntry.viewModelStore,
        object : AbstractSavedStateViewModelFactory(backStackEntry, null) {
          // ViewModelProvider caches per store, so create runs only the first time this entry asks
          // for the view model; key, class and handle are ignored, and the injected factory's get
          // supplies the instance.
          override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle,
          ): T {
            @Suppress("UNCHECKED_CAST")
            return myBetsStepViewModelFactory.get() as T
          }
        },
      )[MyBetsStepViewModel::class.java]

      DisposableEffect(viewModel.javaClass) {
        val observer = LifecycleEventObserver { _, event ->
          when (event) {
            Lifecycle.Event.ON_RESUME -> viewModel.onDestroying()
            Lifecycle.Event.ON_PAUSE -> viewModel.clearDestroyResources()
            else -> return@LifecycleEventObserver
          }
        }
        // onStart runs before the observer is added; adding an observer replays the lifecycle's
        // current state, so an entry that is already resumed calls onDestroying at once.
        viewModel.onStart()
        backStackEntry.lifecycle.addObserver(observer)
        onDispose {
          viewModel.clearStopResources()
          backStackEntry.lifecycle.removeObserver(observer)
        }
      }

      MyBetsStepComponent(viewModel)
      val context = LocalContext.current
      viewModel.observeViewEffects { action ->
        when (action) {
          MyBetsStepAction2.Close.INSTANCE -> closeClicked()
          MyBetsStepAction2.GoToRegister.INSTANCE -> {
            closeClicked()
            navigator.detachContext(context)
          }
        }
      }
    }
  }
}
