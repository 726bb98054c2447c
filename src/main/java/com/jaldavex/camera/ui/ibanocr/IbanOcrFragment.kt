/*
 * Shows a back-camera preview with CameraX and hands every analysis frame to the ViewModel for
 * IBAN detection. Detected text is returned to the hosting activity as its result. The ViewModel
 * is created lazily. Chained lifecycle observers force its creation once both the fragment and its
 * activity have reached ON_CREATE. After the view exists, view effects from the ViewModel start
 * the camera, shut down the analysis executor, switch the torch, set the activity result or open a
 * gallery chooser. A picked image comes back through onActivityResult and is passed to the
 * ViewModel as a URI.
 */
package com.jaldavex.camera.ui.ibanocr

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.extensions.observeViewEffectsOnCompatFragment
import com.jaldavex.architecture.extensions.observeViewStatesOnCompatFragment
import com.jaldavex.camera.R
import com.jaldavex.sdk.navigation.BaseFragment
import com.google.common.util.concurrent.ListenableFuture
import app.viewbinding.CameraFragmentBinding
import resources.ComponentAccessor
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import javax.inject.Inject
import logging.Logger
import utils.CameraUtils
import cameraratio.AspectRatioHelper

class IbanOcrFragment(
) : BaseFragment() {

    /**
     * Filled by injection in onCreate. The ViewModel's factory reads this field, so the ViewModel
     * must not be created before onCreate has run.
     */
    @Inject
    lateinit var viewModelFactory: IbanOcrViewModel.IbanOcrViewModelFactory

    // The ViewModel is created once the hosting activity has been created
    private val viewModelLazy: Lazy<IbanOcrViewModel> = lazy(
        ViewModelProvider(
        thisRef = this,
        owner = this
    )).also {
        // Creation is deferred to ViewModelOnCreateObserver, which forces the lazy only after the
        // fragment's and the activity's ON_CREATE. Reading viewModel earlier would create it
        // outside that ordering.
        lifecycle.addObserver(ViewModelOnCreateObserver(this, it))
    }

    /**
     * Inflated once from the fragment's layoutInflater and kept for the fragment's lifetime, so
     * every onCreateView call returns the same root view.
     */
    private val bindingLazy = lazy {
        CameraFragmentBinding.inflate(layoutInflater)
    }

    private val binding
        get() = bindingLazy.value

    private val viewModel
        get() = viewModelLazy.value

    private var cameraProvider: ProcessCameraProvider? = null
    private var camera: Camera? = null
    /**
     * Replaced in onCameraProviderReady by a selector that requires the back lens; bindUseCases
     * binds with whichever selector is current.
     */
    private var cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    /**
     * Both use cases take the preview view's aspect ratio and display rotation, so analyzed frames
     * match what the user sees. The preview view must be attached to a display when this runs.
     */
    private fun bindUseCases(cameraExecutor: Executor) {
        val aspectRatio = AspectRatioHelper.aspectRatio(binding.previewView)
        val rotation = binding.previewView.display.rotation

        val preview = Preview.Builder()
            .setTargetAspectRatio(aspectRatio)
            .setTargetRotation(rotation)
            .build()

        val imageAnalysis = ImageAnalysis.Builder()
            .setTargetAspectRatio(aspectRatio)
            .setTargetRotation(rotation).build()
            .also {
                // analyzeImage runs on cameraExecutor, off the main thread, once per frame. It
                // passes the ImageProxy on, and CameraX delivers no further frames until that
                // proxy is closed.
                it.setAnalyzer(cameraExecutor, ::analyzeImage)
            }

        try {
            // Unbinding first lets this run again, for example on a repeated StartIbanOcr effect,
            // without binding the same use cases twice.
            cameraProvider?.unbindAll()
            // A variable number of use-cases can be passed here -
            // Attach use cases to the camera with the same lifecycle owner
            camera = cameraProvider?.bindToLifecycle(
                this,
                cameraSelector,
                preview,
                imageAnalysis
            )

            // Connect the preview use case to the cameraPreview
            preview.setSurfaceProvider(binding.previewView.surfaceProvider)
        } catch (exc: Exception) {
            // Any binding failure ends the whole activity instead of leaving an empty preview on
            // screen.
            Logger.error("Use case binding failed : ${exc.message} ")
            requireActivity().finish()
        }
    }

    private fun analyzeImage(image: ImageProxy) {
        viewModel.detectIbanFromImageProxy(image)
    }

    private fun onCancelClick(view: View) {
        viewModel.onBackPressed()
    }

    private fun onTorchClick(view: View) {
        // Passes the current torch state, or null when no camera is bound yet. The ViewModel
        // decides the new state and answers with a ToggleTorch effect.
        viewModel.onTorchStateChanged(camera?.cameraInfo?.torchState)
    }

    private fun onCaptureClick(view: View) {
        viewModel.onCancelDetection()
    }

    private fun startCamera(cameraExecutor: Executor) {
        /*IBAN detector */
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())

        // The listener runs on the main thread because bindToLifecycle and the view accesses in
        // bindUseCases must happen there.
        cameraProviderFuture.addListener({
            onCameraProviderReady(cameraProviderFuture, cameraExecutor)
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun onCameraProviderReady(
        cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
        cameraExecutor: Executor
    ) {
        // Releases use cases held by a previously obtained provider before the reference is
        // replaced.
        cameraProvider?.unbindAll()
        cameraProvider = try {
            // The future has already completed when the listener fires, so get() does not block. A
            // failed initialisation surfaces here as an exception.
            cameraProviderFuture.get()
        } catch (exc: Exception) {
            Logger.error("Camera provider initialisation failed : ${exc.message} ")
            requireActivity().finish()
            // Returning skips binding, because the activity is already finishing.
            return
        }
        cameraSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()
        bindUseCases(cameraExecutor)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for this fragment's request code that carries an Intent is
        // handled. A result without a data URI is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE && data != null) {
            data.data?.let { photoFromLibrary ->
                viewModel.detectIbanFromUri(photoFromLibrary)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede any access to viewModel, because the ViewModel factory reads the injected
        // viewModelFactory.
        ComponentAccessor.getComponent(this).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new single-thread executor is created each time the view is created. The analyzer runs
        // on it, and only the ShutdownIbanOcr effect stops it.
        val cameraExecutor = Executors.newSingleThreadExecutor()

        binding.statusImage.setOnClickListener(::onCancelClick)
        binding.backButton.setOnClickListener(::onTorchClick)
        binding.closeButton.setOnClickListener(::onCaptureClick)

        viewModel.observeViewStatesOnCompatFragment(this) {
            // Every view state is expected to be a ShareButtonViewState; any other type throws
            // ClassCastException here.
            it as ShareButtonViewState
            binding.titleText.setText(it.hint)
        }

        viewModel.observeViewEffectsOnCompatFragment(this) { action ->
            when (action) {
                is IbanOcrViewAction.StartIbanOcr -> {
                    startCamera(cameraExecutor)
                }

                is IbanOcrViewAction.ShutdownIbanOcr -> {
                    cameraExecutor.shutdown()
                }

                is IbanOcrViewAction.BackPressed -> {
                    requireActivity().onBackPressed()
                }

                is IbanOcrViewAction.ToggleTorch -> {
                    // The torch command is dropped when no camera is bound, but the button icon
                    // still changes.
                    camera?.cameraControl?.enableTorch(action.isEnable)
                    binding.backButton.setImageResource(action.imageId)
                }

                is IbanOcrViewAction.SendIbanDetected -> {
                    // The detected text travels under EXTRA_TEXT, and finishing delivers it to the
                    // caller's activity-result handling.
                    val intent = Intent().putExtra(Intent.EXTRA_TEXT, action.ibanResult)
                    requireActivity().setResult(Activity.RESULT_OK, intent)
                    requireActivity().finish()
                }

                is IbanOcrViewAction.CancelIbanDetection -> {
                    // Sets the cancelled result without finishing, so the activity stays open
                    // until it is closed some other way.
                    requireActivity().setResult(Activity.RESULT_CANCELED)
                }

                is IbanOcrViewAction.OpenLibrary -> {
                    // The chooser's pick returns to this fragment's onActivityResult under
                    // REQUEST_CODE.
                    this.activity?.startActivityFromFragment(
                        this,
                        Intent.createChooser(CameraUtils.galleryIntent(), resources.getString(R.string.lib_camera_library_txt)),
                        REQUEST_CODE
                    )
                }

                else -> {}
            }
        }
    }

    companion object {
        private const val REQUEST_CODE = 67

        /** A factory for injecting the ViewModel for this Fragment  */
        private class SavedStateFactory(
            owner: SavedStateRegistryOwner,
            defaultArgs: Bundle?,
            private val fragment: IbanOcrFragment,
        ) : AbstractSavedStateViewModelFactory(
            owner, defaultArgs
        ) {
            /**
             * Ignores key, modelClass and handle and always builds through the injected factory,
             * so it can only serve IbanOcrViewModel.
             */
            override fun <T: ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle,
            ): T {
                @Suppress("UNCHECKED_CAST")
                return fragment.viewModelFactory.create() as T
            }
        }

        /**
         * Acts as the initializer for viewModelLazy. It picks the store and lifecycle scope from
         * the ViewModel's class hierarchy.
         */
        private class ViewModelProvider(private val thisRef: Fragment, private val owner: IbanOcrFragment): () -> IbanOcrViewModel {
            companion object {
                class LifecycleAttacher(private val viewModel: LifecycleObserver): (LifecycleOwner) -> Unit {
                    override fun invoke(owner: LifecycleOwner) {
                        owner.lifecycle.addObserver(viewModel)
                    }
                }
            }

            override fun invoke(): IbanOcrViewModel {
                val viewModelOwner: LifecycleOwner
                val viewModelOwnerStore: ViewModelStoreOwner
                val arguments: Bundle?
                val isActivityViewModel = ActivityBaseViewModel::class.java.isAssignableFrom(IbanOcrViewModel::class.java)
                if (isActivityViewModel) {
                    val activity = thisRef.requireActivity()
                    viewModelOwner = activity
                    viewModelOwnerStore = activity
                    arguments = thisRef.requireActivity().intent.extras
                } else {
                    viewModelOwner = thisRef
                    viewModelOwnerStore = thisRef
                    arguments = thisRef.arguments
                }

                // The fragment is the saved-state registry owner even when the store belongs to
                // the activity.
                val factory = SavedStateFactory(thisRef, arguments, owner)
                // The provider returns an instance already held in the store, so the factory runs
                // at most once per store.
                val viewModelProvider = androidx.lifecycle.ViewModelProvider(viewModelOwnerStore, factory)
                val viewModel = viewModelProvider[IbanOcrViewModel::class.java]
                    ?: throw IllegalStateException("The ViewModel cannot be provided: ${IbanOcrViewModel::class.java}")

                if (viewModel is LifecycleObserver) {
                    if (isActivityViewModel) {
                        viewModelOwner.lifecycle.addObserver(viewModel)
                    } else {
                        // For a fragment-scoped ViewModel, each new view lifecycle gets the
                        // ViewModel added as an observer. It therefore follows the view across
                        // view recreation, not the fragment itself.
                        thisRef.viewLifecycleOwnerLiveData.observe(thisRef, Observer<LifecycleOwner>(LifecycleAttacher(viewModel)))
                    }
                }

                return viewModel
            }
        }


        private class ViewModelOnCreateObserver(
            private val fragment: Fragment,
            private val viewModelLazy: Lazy<IbanOcrViewModel>,
        ) : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Events other than ON_CREATE are ignored. Removing the observer right away makes
                // the chain run once.
                if (event != Lifecycle.Event.ON_CREATE) return
                fragment.lifecycle.removeObserver(this)
                val activity = fragment.requireActivity()
                // Adding an observer to an activity already past CREATED replays ON_CREATE
                // immediately. In that case the ViewModel is created at once.
                activity.lifecycle.addObserver(ActivityOnCreateObserver(activity, viewModelLazy))
            }

            private class ActivityOnCreateObserver(
                private val activity: FragmentActivity,
                private val viewModelLazy: Lazy<IbanOcrViewModel>,
            ) : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event != Lifecycle.Event.ON_CREATE) return
                    activity.lifecycle.removeObserver(this)
                    // Reading the value forces the lazy, which creates the ViewModel through
                    // ViewModelProvider.invoke.
                    viewModelLazy.value
                }
            }
        }
    }
}
