/*
 * Shows a live back-camera viewfinder, saves a photo to a new temporary file when the controls
 * area is tapped, and then moves to the photo preview. Each onResume calls startCamera, which
 * waits for the camera provider on the main thread and then calls bindCameraUseCases. That method
 * unbinds the old use cases and binds a Preview and an ImageCapture to this lifecycle. The shared
 * imageCapture field links binding to takePhoto. A saved photo's path goes to the view model,
 * which sends back a GoToPreview effect, and the effect observer turns it into navigation. The
 * injection in onCreate must run before the view model is first read in onViewCreated.
 */
package com.jaldavex.camera.ui.takepicture

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.jaldavex.architecture.extensions.observeViewEffectsOnCompatFragment
import com.jaldavex.architecture.extensions.observeViewStatesOnCompatFragment
import com.jaldavex.architecture.extensions.viewModel
import com.jaldavex.sdk.android.VibratorHelper
import com.jaldavex.sdk.android.VibratorHelper.vibrate
import com.jaldavex.sdk.extension.discard
import com.jaldavex.sdk.helpers.FileStorageHelper
import com.jaldavex.sdk.navigation.BaseActivity
import app.viewbinding.CameraPreviewBinding
import resources.ComponentAccessor
import cameraratio.AspectRatioHelper
import logging.Logger
import app.rx.view.ViewObservables
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

@SuppressLint("CheckResult", "RestrictedApi")
class TakePictureFragment : BaseActivity() {

    /**
     * Set through TakePictureFragmentInjector during the injection in onCreate; reading it earlier
     * throws because it is lateinit.
     */
    lateinit var viewModelFactory: TakePictureViewModel.ViewModelFactory

    private var _binding: CameraPreviewBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding: CameraPreviewBinding
        get() = _binding!!
    /**
     * The factory lambda reads viewModelFactory, so injection must already have happened when the
     * view model is first created.
     */
    private val viewModel: TakePictureViewModel by viewModel { viewModelFactory.create(it) }
    private var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    private var camera: Camera? = null
    /**
     * Stays null until bindCameraUseCases runs, so a tap before the camera is bound does nothing.
     */
    private var imageCapture: ImageCapture? = null

    /**
     * Each call creates its own temporary file. The phone vibrates before the capture starts, not
     * after it finishes. The callbacks run on the main executor, so the view model is called on
     * the main thread.
     */
    private fun takePhoto() {
        // Get a stable reference of the modifiable image capture use case
        imageCapture?.let { imageCapture ->

            // Create the file the photo is written to
            val file = FileStorageHelper.createTempImageFile(requireContext())

            // Create output options object which contains the file
            val outputOptions = ImageCapture.OutputFileOptions.Builder(file)
                .build()

            // Vibrate phone when the photo is taken
            vibrate(requireContext(), VibratorHelper.VibratorType.LIGHT)

            // Setup image capture listener which is triggered after photo has been taken
            imageCapture.takePicture(
                outputOptions,
                ContextCompat.getMainExecutor(requireContext()), object : ImageCapture.OnImageSavedCallback {
                    // A failed capture is only logged: no effect is sent and the user stays on
                    // this screen.
                    override fun onError(exception: ImageCaptureException) {
                        Logger.error(
                            "Photo capture failed: ${exception.message}",
                        )
                    }

                    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                        Logger.info("Photo capture succeeded: ${Uri.fromFile(file)}")
                        // The view model wraps this path in a GoToPreview effect, which the
                        // observer in onViewCreated handles.
                        viewModel.onPictureCaptured(file.absolutePath)
                    }
                },
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills viewModelFactory, which the viewModel delegate needs.
        ComponentAccessor.getComponent(this).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated without the container; the root is returned for the framework to attach.
        _binding = CameraPreviewBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the field lets the view be released; any later binding access throws.
        _binding = null
        super.onDestroyView()
    }

    private var cameraExecutor: ExecutorService? = null

    /**
     * Runs on every resume, so the use cases are rebound after each pause.
     */
    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())

        cameraProviderFuture.addListener(
            Runnable {
                // Camera provider is now guaranteed to be available
                val cameraProvider = try {
                    // get() throws if the provider could not be initialised; the screen cannot
                    // work without it, so the host activity is finished.
                    cameraProviderFuture.get()
                } catch (exc: Exception) {
                    Logger.error("Camera provider initialisation failed : ${exc.message} ")
                    requireActivity().finish()
                    return@Runnable
                }

                // Replaces the default selector with one that requires the back lens. Binding
                // fails if the device has no back lens.
                val facing = CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()
                this.cameraSelector = facing

                bindCameraUseCases(cameraProvider!!)
            },
            ContextCompat.getMainExecutor(requireContext()),
        )
    }

    /**
     * The capture aspect ratio is derived from the preview's ratio, so the saved photo keeps a
     * framing that matches what the viewfinder shows. Both use cases use the display's current
     * rotation.
     */
    private fun bindCameraUseCases(cameraProvider: ProcessCameraProvider) {

        // Get the preview's aspect ratio and display rotation used to set up the camera
        val previewView = binding.previewView
        val screenAspectRatio = AspectRatioHelper.aspectRatio(previewView)
        val rotation = previewView.display.rotation
        // Preview
        val preview = Preview.Builder()
            .setTargetAspectRatio(screenAspectRatio)
            .setTargetRotation(rotation)
            .build()

        // ImageCapture
        imageCapture = ImageCapture.Builder()
            .setTargetRotation(rotation)
            .setTargetAspectRatio(AspectRatioHelper.captureAspectRatio(screenAspectRatio))
            .build()

        // unbindAll runs first so a second resume does not bind the same use cases twice. Any
        // binding error finishes the host activity.
        try {
            // Must unbind the use-cases before rebinding them
            cameraProvider.unbindAll()

            // A variable number of use-cases can be passed here -
            // camera provides access to CameraControl & CameraInfo
            camera = cameraProvider.bindToLifecycle(
                this,
                cameraSelector,
                preview,
                imageCapture,
            )

            // Attach the viewfinder's surface provider to preview use case
            preview.setSurfaceProvider(previewView.surfaceProvider)
        } catch (exc: Exception) {
            Logger.error("Use case binding failed : ${exc.message} ")
            (requireActivity()).finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebinding happens here, not in onViewCreated, so the camera starts again whenever the
        // screen returns to the foreground.
        startCamera()
    }

    override fun onPause() {
        super.onPause()
        cameraExecutor?.shutdown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize our background executor
        cameraExecutor = Executors.newSingleThreadExecutor()

        // The cast assumes every emitted state is a TakePictureViewState. Title and subtitle come
        // from the document data held by the view model.
        viewModel.observeViewStatesOnCompatFragment(this) {
            it as TakePictureViewState
            binding.subtitleText.text = it.description
            binding.titleText.text = it.title
        }

        // GoToPreview is the only effect. Its path, document data and captureBack flag are passed
        // on as the preview destination's arguments.
        viewModel.observeViewEffectsOnCompatFragment(this) { viewEffects ->
            when (viewEffects) {
                is TakePictureEffect.GoToPreview -> {
                    findNavController().navigate(
                        TakePictureFragmentDirections.toPreviewPictureAction().apply {
                            setPhotoPath(viewEffects.pathPhoto)
                            setDocumentUploadData(viewEffects.documentUploadData)
                            setCaptureBack(viewEffects.captureBack)
                        },
                    )
                }
            }
        }

        // A tap anywhere on the controls layout triggers a capture, and repeated taps start
        // separate captures. The subscription is composed with the lifecycle binding, and
        // discard() drops the returned handle.
        ViewObservables.onClick(binding.controlsLayout)
            .compose(bindToLifecycle<Any>())
            .subscribe { takePhoto() }
            .discard()
    }

    companion object
}
