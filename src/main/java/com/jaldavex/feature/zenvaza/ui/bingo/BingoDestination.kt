/*
 * Registers the bingo screen as a navigation destination that slides up on entry and down on exit.
 * Its view model comes from the back-stack entry's own store through a saved-state factory, so it
 * lives as long as that entry and gets a SavedStateHandle plus the shared zenvazaViewModel. A
 * DisposableEffect drives the setup, lifecycle and teardown calls, and the view model's effects
 * become a bitmap capture, a toast or a share chooser.
 */
package com.jaldavex.feature.zenvaza.ui.bingo

import android.content.Intent
import android.widget.Toast
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.core.content.ContextCompat
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import transitions.slideInTransition
import transitions.slideOutTransition
import com.jaldavex.compose.extensions.captureBitmap
import com.jaldavex.compose.extensions.observeViewEffects
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import resources.IntRes

/**
 * The bingo view model is built with zenvazaViewModel, which this graph shares with the rest of the
 * flow.
 */
internal fun NavGraphBuilder.bingoDestination(
    bingoViewModelFactory: BingoViewModel.Factory,
    zenvazaViewModel: ZenvazaViewModel
) {
    composable(
        route = BingoScreen.INSTANCE.route,
        enterTransition = { slideInTransition(AnimatedContentTransitionScope.SlideDirection.Up) },
        exitTransition = { slideOutTransition(AnimatedContentTransitionScope.SlideDirection.Down) },
    ) { backStackEntry ->
        val context = LocalContext.current
        // get reuses the instance already in this entry's store, so recomposition keeps one view
        // model and the factory runs only on the first request.
        val viewModel = ViewModelProvider(
            backStackEntry.viewModelStore,
            object : AbstractSavedStateViewModelFactory(backStackEntry, null) {
                // key and modelClass are ignored, so any requested class gets a BingoViewModel;
                // that matches only the get call below.
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                    @Suppress("UNCHECKED_CAST")
                    return bingoViewModelFactory.create(handle, zenvazaViewModel) as T
                }
            },
        ).get(BingoViewModel::class.java)

        // Forwards the back stack entry's resume/pause events to the view model while it is in composition
        DisposableEffect(viewModel.javaClass) {
            // The effect's key is a class object that does not change, so the effect is set up
            // once per entry into composition and disposed once on leaving.
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> viewModel.onDestroying()
                    Lifecycle.Event.ON_PAUSE -> viewModel.clearDestroyResources()
                    else -> Unit
                }
            }
            viewModel.onCreated()
            // addObserver replays events up to the entry's current state, so an entry that is
            // already resumed delivers ON_RESUME right after onCreated.
            backStackEntry.lifecycle.addObserver(observer)
            onDispose {
                viewModel.clearStopResources()
                backStackEntry.lifecycle.removeObserver(observer)
            }
        }

        BingoScreenComponent(viewModel)

        val view = LocalView.current
        val density = LocalDensity.current
        val configuration = LocalConfiguration.current
        viewModel.observeViewEffects { effect ->
            when {
                // OpenShareIntent is matched by type because it carries an intent; effects that
                // match no branch are ignored.
                effect == BingoViewEvent.Cancel -> {
                    viewModel.shareBitmap(view.captureBitmap(density, configuration))
                }
                effect == BingoViewEvent.Dismiss -> {
                     Toast.makeText(context, IntRes.betConfirmation_share_error_saveImage, Toast.LENGTH_SHORT).show()
                }
                effect is BingoViewEvent.OpenShareIntent -> {
                    ContextCompat.startActivity(context, Intent.createChooser(effect.intent, ""), null)
                }
            }
        }
    }
}
