/*
 * Shows an empty view and turns PermissionsViewModel effects into a camera permission request or a
 * navigation. It finishes the activity when the permission is denied or the device has no camera.
 * The view model is built lazily by a saved-state factory that hands the SavedStateHandle to the
 * injected viewModelFactory. The init block forces that build once both the fragment and its
 * activity reach ON_CREATE. Effects are collected from onViewCreated, and the permission answer
 * comes back through onRequestPermissionsResult with request code 10.
 */
package com.jaldavex.camera.ui.permissions

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import resources.ComponentAccessor
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.extensions.observeViewEffectsOnCompatFragment
import com.jaldavex.sdk.navigation.BaseActivity
import navigation.NavigationViewEffect

/**
 * Fragment that requests the camera permission before navigating to the capture screens.
 */
internal class PermissionsFragment : BaseActivity() {

    /**
     * Set from outside, for example by PermissionsFragmentInjector.injectViewModelFactory; reading
     * it before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: PermissionsViewModel.ScreenViewModelFactory

    private val viewModelLazy = lazy {
        // If the view model type is an ActivityBaseViewModel, it is scoped to the activity and
        // seeded from the activity's intent extras; otherwise it is scoped to this fragment and
        // seeded from its arguments.
        val isActivityViewModel = ActivityBaseViewModel::class.java.isAssignableFrom(PermissionsViewModel::class.java)
        val owner: LifecycleOwner = if (isActivityViewModel) requireActivity() else this
        val defaultArgs = if (isActivityViewModel) requireActivity().intent.extras else arguments
        // The key and modelClass are ignored: every request returns whatever
        // viewModelFactory.create builds from the handle, which is why the cast is unchecked.
        val factory = object : AbstractSavedStateViewModelFactory(this, defaultArgs) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create(handle) as T
            }
        }
        val model: ViewModel = ViewModelProvider(owner as ViewModelStoreOwner, factory).get(PermissionsViewModel::class.java)
            ?: throw IllegalStateException("The ViewModel cannot be provided: " + PermissionsViewModel::class.java)
        // An activity-scoped model observes the activity lifecycle directly, while a
        // fragment-scoped one is added to each new view lifecycle as it appears, so it follows
        // view recreation.
        if (model is LifecycleObserver) {
            if (isActivityViewModel) {
                owner.lifecycle.addObserver(model)
            } else {
                viewLifecycleOwnerLiveData.observe(this, Observer { viewLifecycleOwner ->
                    viewLifecycleOwner.lifecycle.addObserver(model)
                })
            }
        }
        model
    }

    /**
     * The first read runs the lazy; the cast holds because the provider was asked for
     * PermissionsViewModel::class.java.
     */
    private val viewModel: PermissionsViewModel
        get() = viewModelLazy.value as PermissionsViewModel

    init {
        // Creates the view model once both this fragment and its activity reached ON_CREATE
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // Removing itself means the chain runs only on the first ON_CREATE.
                    lifecycle.removeObserver(this)
                    val activity = requireActivity()
                    // A new observer on a lifecycle already at CREATED or later is replayed
                    // ON_CREATE at once, so the view model is built immediately in that case;
                    // otherwise the build waits for the activity.
                    activity.lifecycle.addObserver(object : LifecycleEventObserver {
                        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                            if (event == Lifecycle.Event.ON_CREATE) {
                                activity.lifecycle.removeObserver(this)
                                viewModelLazy.value
                            }
                        }
                    })
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModelFactory has to be set by this point or earlier, before viewModel is first read.
        ComponentAccessor.getComponent(this).inject(this)
    }

    /**
     * An empty View is returned so that onViewCreated still runs and effect collection starts.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = View(context)

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // camera permission request
            10 -> {
                // A cancelled request delivers an empty grantResults, so firstOrNull gives null,
                // which is not PERMISSION_GRANTED, and the activity finishes.
                val result = grantResults.firstOrNull()
                // Even with the permission granted, a device without a camera ends the activity
                // instead of navigating.
                if (result != PackageManager.PERMISSION_GRANTED || !viewModel.isCameraAvailable()) {
                    requireActivity().finish()
                } else {
                    viewModel.navigateToNextScreen()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.observeViewEffectsOnCompatFragment(this) { effect ->
            when (effect) {
                is PermissionsViewEffect.Navigation -> {
                    handleNavigation(navigationViewEffect = effect.navigationViewEffect)
                }
                is PermissionsViewEffect.RequestPermissionEffect -> {
                    // Request code 10 must match the case handled in onRequestPermissionsResult.
                    requestPermissions(cameraPermissions, 10)
                }
            }
        }
    }

    /**
     * Only NavigateTo is acted on; any other NavigationViewEffect does nothing here.
     */
    private fun handleNavigation(navigationViewEffect: NavigationViewEffect) {
        when (navigationViewEffect) {
            is NavigationViewEffect.NavigateTo -> findNavController().navigate(navigationViewEffect.navDirections)
        }
    }

    companion object {

        /**
         * Only CAMERA is requested, so grantResults holds at most one entry and firstOrNull reads
         * it.
         */
        private val cameraPermissions = arrayOf(Manifest.permission.CAMERA)
    }
}
