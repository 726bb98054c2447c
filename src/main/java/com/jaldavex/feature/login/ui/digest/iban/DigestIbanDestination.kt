/*
 * Registers the IBAN step as a navigation destination. It builds a DigestIbanPresenter scoped to
 * the back stack entry from the injected factory and the shared DigestViewModel. It ties presenter
 * calls to that entry's lifecycle and composition, and launches the camera when the presenter
 * emits an OCR effect. Scanned text is fed back into the presenter, which also drives
 * DigestIbanComponent.
 */
package com.jaldavex.feature.login.ui.digest.iban

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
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
import com.jaldavex.camera.CameraActivity
import com.jaldavex.compose.extensions.observeViewEffects
import com.jaldavex.feature.login.ui.digest.DigestViewModel

internal fun NavGraphBuilder.ibanDestination(
    digestViewModel: DigestViewModel,
    digestIbanViewModelFactory: DigestIbanPresenter.DigestIbanPresenterFactory
) {
    composable(IbanDigestDestination.instance.route) { backStackEntry ->
        val context = LocalContext.current
        // Stored in the entry's viewModelStore, so the presenter survives recomposition and is
        // reused while the entry stays on the back stack; the factory runs only when the store has
        // no instance yet.
        val presenter = ViewModelProvider(
            backStackEntry.viewModelStore,
            object : AbstractSavedStateViewModelFactory(backStackEntry, null) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    // The key and handle are ignored, and the unchecked cast holds only because
                    // get is always called with DigestIbanPresenter::class.java.
                    @Suppress("UNCHECKED_CAST")
                    return digestIbanViewModelFactory.create(digestViewModel) as T
                }
            }
        ).get(DigestIbanPresenter::class.java)
        // Forwards the back stack entry's lifecycle to the view model while it is composed
        DisposableEffect(presenter.javaClass) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> presenter.onDestroying()
                    Lifecycle.Event.ON_PAUSE -> presenter.clearDestroyResources()
                    else -> Unit
                }
            }
            // Runs once per entry into composition, because the effect key is the presenter class,
            // which does not change between recompositions.
            presenter.onStart()
            // A LifecycleRegistry replays events up to its current state on addObserver, so an
            // already resumed entry delivers ON_RESUME immediately.
            backStackEntry.lifecycle.addObserver(observer)
            // Runs when the destination leaves composition; removing the observer stops further
            // lifecycle events from reaching the presenter.
            onDispose {
                presenter.clearStopResources()
                backStackEntry.lifecycle.removeObserver(observer)
            }
        }
        // Only a RESULT_OK result carrying a string Intent.EXTRA_TEXT is forwarded; cancelled
        // scans or results without that extra are dropped.
        val scanLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.getStringExtra("android.intent.extra.TEXT")?.let {
                    presenter.onIbanChanged(it)
                }
            }
        }
        // Each OpenCameraForOcr effect starts CameraActivity through the launcher, so its result
        // comes back through the callback above.
        presenter.observeViewEffects { effect ->
            when (effect) {
                is IbanDigestAction.OpenCameraForOcr -> scanLauncher.launch(CameraActivity.createIntent(context, true))
            }
        }

        DigestIbanComponent(presenter)
    }
}
