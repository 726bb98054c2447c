/*
 * Hosts the camera flow's navigation graph behind a fullscreen overlay whose back button is shown
 * only when the current destination is not the all-bets screen. Destination changes go through the
 * listener into the view model, which emits a view state whose flag sets the button's visibility.
 * The view model is built lazily from the injected factory, so the injection in onCreate has to
 * run before anything reads it.
 */
package com.jaldavex.camera

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.extensions.observeViewStatesOnActivity
import com.jaldavex.sdk.extension.discard
import com.jaldavex.sdk.extension.setFullscreen
import com.jaldavex.sdk.extension.setVisible
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import resources.ComponentAccessor
import javax.inject.Inject
import app.viewbinding.CameraOverlayBinding

class CameraActivity : LocalizedActivity() {
    @Inject
    lateinit var viewModelFactory: CameraActivityViewModel.Factory
    /**
     * Obtained through ViewModelProvider, so one instance is kept for this activity across
     * configuration changes; the saved-state factory ignores its key and handle and delegates to
     * the injected factory.
     */
    private val viewModel by lazy {
        (
            ViewModelProvider(
                this,
                object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                    override fun <T : ViewModel> create(
                        key: String,
                        modelClass: Class<T>,
                        handle: SavedStateHandle,
                    ): T = viewModelFactory.create() as T
                },
            )[CameraActivityViewModel::class.java]
                ?: throw IllegalStateException("The ViewModel cannot be provided: ${CameraActivityViewModel::class.java}")
        ).apply {
            // Registers the view model as a lifecycle observer so it receives this activity's
            // lifecycle events.
            if (this is ActivityBaseViewModel<*, *>) lifecycle.addObserver(this as LifecycleObserver)
        }
    }
    private val binding: CameraOverlayBinding by lazy { CameraOverlayBinding.inflate(layoutInflater) }
    /**
     * Held as a field so the same listener instance is registered with the nav controller.
     */
    private val destinationListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        viewModel.updateDestination(destination.id)
    }

    init {
        // Creates the view model once the activity is created, then stops listening.
        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(
                    source: LifecycleOwner,
                    event: Lifecycle.Event,
                ) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        // Reading the lazy property forces construction, which depends on
                        // viewModelFactory having been set by the injection in onCreate.
                        viewModel
                        lifecycle.removeObserver(this)
                    }
                }
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Must come before setGraph, whose destination callback is the first code here to read
        // viewModel.
        ComponentAccessor.component(this).inject(this)
        setFullscreen()
        val controller = Navigation.findNavController(this, AllBetsScreen.navHostFragmentId)
        // Added before setGraph so the start destination is also reported to the view model.
        controller.addOnDestinationChangedListener(destinationListener)
        // The intent extras, including IBAN_OCR_ENABLED, become the start destination's arguments.
        controller.setGraph(
            R.xml.nav_camera,
            intent.extras,
        )
        // Each back-button click is handled on the main thread as a normal back press.
        binding
            .cameraBackButton
            .clicks()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onBackPressed() }
            .discard()
        viewModel.observeViewStatesOnActivity(this) { state ->
            binding.cameraBackButton.setVisible(state.displayBackButton)
        }
    }

    override fun onSupportNavigateUp(): Boolean = Navigation.findNavController(this, AllBetsScreen.navHostFragmentId).navigateUp()

    companion object {
        fun createIntent(
            context: Context,
            ibanOcrEnabled: Boolean,
        ): Intent = Intent(context, CameraActivity::class.java)
            .apply {
                // With CLEAR_TOP, activities above an existing instance of this activity in the
                // task are removed.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("IBAN_OCR_ENABLED", ibanOcrEnabled)
            }
    }
}
