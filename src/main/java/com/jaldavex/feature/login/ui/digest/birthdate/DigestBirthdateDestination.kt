/*
 * Registers the birthdate digest screen in a navigation graph. For its route, it gets or creates a
 * DigestBirthdateViewModel scoped to the back stack entry, ties it to that entry's lifecycle, then
 * draws DigestBirthdateComponent with it. The shared DigestViewModel is handed to each birthdate
 * view model the factory creates.
 */
package com.jaldavex.feature.login.ui.digest.birthdate

import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.jaldavex.feature.login.ui.digest.DigestViewModel

fun NavGraphBuilder.birthdateDestination(
    digestViewModel: DigestViewModel,
    digestBirthdateViewModelFactory: DigestBirthdateViewModel.DigestBirthdateViewModelFactory,
) {
    composable(DigestBirthdateRoute.INSTANCE.route) { backStackEntry ->
        val viewmodel: DigestBirthdateViewModel = ViewModelProvider(
            backStackEntry.viewModelStore,
            object : AbstractSavedStateViewModelFactory(backStackEntry, null) {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T {
                    // Runs only when the entry's view model store holds no
                    // DigestBirthdateViewModel yet, so recompositions reuse one instance. The key
                    // and saved state handle are ignored.
                    return digestBirthdateViewModelFactory.createViewModel(digestViewModel) as T
                }
            },
        ).get(DigestBirthdateViewModel::class.java)

        // Forwards the back stack entry's resume and pause events to the view model
        DisposableEffect(viewmodel.javaClass) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> viewmodel.onResume()
                    Lifecycle.Event.ON_PAUSE -> viewmodel.onPause()
                    else -> Unit
                }
            }
            // initialize runs before the observer is added because addObserver replays lifecycle
            // events up to the current state. An already resumed entry therefore gets onResume
            // right after initialize, not before it.
            viewmodel.initialize()
            backStackEntry.lifecycle.addObserver(observer)
            onDispose {
                viewmodel.dispose()
                backStackEntry.lifecycle.removeObserver(observer)
            }
        }

        DigestBirthdateComponent(viewmodel)
    }
}
