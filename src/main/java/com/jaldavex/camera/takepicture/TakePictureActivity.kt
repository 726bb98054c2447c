/*
 * Hosts a Compose camera screen and returns the saved photo's absolute file path to the caller as
 * an activity result. Two view models, a title header and TakePictureViewModel, are built lazily
 * through saved-state factories that delegate to injected factories, and a one-shot lifecycle
 * observer forces each one at ON_CREATE. The screen's view model emits effects. A capture request
 * makes the activity write an image to a temp file with CameraX, and the saved path goes back to
 * the view model through onPhotoTaken. Cancelled and PhotoSaved set the result and finish.
 */
package com.jaldavex.camera.takepicture

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.core.content.ContextCompat
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import injection.ComponentAccessor
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.extensions.observeViewEffectsOnActivity
import com.jaldavex.camera.CameraStrings
import com.jaldavex.camera.domain.TakePictureData
import com.jaldavex.sdk.android.VibratorHelper
import com.jaldavex.sdk.android.VibratorHelper.vibrate
import com.jaldavex.sdk.extension.toBundle
import com.jaldavex.sdk.helpers.FileStorageHelper
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.toolbar.TitleHeaderViewModel
import javax.inject.Inject
import logging.Logger

class TakePictureActivity : LocalizedActivity() {
    /**
     * Initialised during construction, so the also block registers its observer before onCreate
     * runs; the lazy body itself runs only when first read.
     */
    private val titleHeaderViewModelLazy: Lazy<TitleHeaderViewModel> =
        lazy {
            val factory =
                object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                    // Ignores key, modelClass and handle and always builds a header showing the
                    // CameraStrings.title text with a back button; the cast to T is unchecked.
                    override fun <T : ViewModel> create(
                        key: String,
                        modelClass: Class<T>,
                        handle: SavedStateHandle,
                    ): T =
                        titleHeaderViewModelFactory.create(
                            headerConfiguration = TitleHeaderConfiguration(
                                displayTitle = true,
                                title = getString(CameraStrings.title),
                                leftButton = TitleHeaderConfiguration.LeftButton.BACK,
                            ),
                        ) as T
                }
            val titleHeaderViewModel: TitleHeaderViewModel? =
                ViewModelProvider(this, factory)[TitleHeaderViewModel::class.java]
            if (titleHeaderViewModel == null) {
                throw IllegalStateException("The ViewModel cannot be provided: ${TitleHeaderViewModel::class.java}")
            }
            // Registers the view model on the activity lifecycle once per activity instance, since
            // the lazy body runs only once.
            if (titleHeaderViewModel is ActivityBaseViewModel<*, *>) {
                lifecycle.addObserver(titleHeaderViewModel as LifecycleObserver)
            }
            titleHeaderViewModel
        }.also { lazyViewModel ->
            // Creates the view model as soon as the activity is created
            lifecycle.addObserver(
                object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        // Reading value forces creation, and the observer then removes itself so
                        // later lifecycle events do nothing.
                        if (event == Lifecycle.Event.ON_CREATE) {
                            lazyViewModel.value
                            lifecycle.removeObserver(this)
                        }
                    }
                },
            )
        }

    /**
     * Set by the inject call at the start of onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var titleHeaderViewModelFactory: TitleHeaderViewModel.Factory

    private val viewModelLazy: Lazy<TakePictureViewModel> =
        lazy {
            val factory =
                object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                    override fun <T : ViewModel> create(
                        key: String,
                        modelClass: Class<T>,
                        handle: SavedStateHandle,
                    ): T = viewModelFactory.create(handle) as T
                }
            val takePictureViewModel: TakePictureViewModel? =
                ViewModelProvider(this, factory)[TakePictureViewModel::class.java]
            if (takePictureViewModel == null) {
                throw IllegalStateException("The ViewModel cannot be provided: ${TakePictureViewModel::class.java}")
            }
            if (takePictureViewModel is ActivityBaseViewModel<*, *>) {
                lifecycle.addObserver(takePictureViewModel as LifecycleObserver)
            }
            takePictureViewModel
        }.also { lazyViewModel ->
            // Creates the view model as soon as the activity is created
            lifecycle.addObserver(
                object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event == Lifecycle.Event.ON_CREATE) {
                            lazyViewModel.value
                            lifecycle.removeObserver(this)
                        }
                    }
                },
            )
        }

    @Inject
    internal lateinit var viewModelFactory: TakePictureViewModel.ViewModelFactory

    /**
     * Every read goes through the lazy, so the first read from setContent or the effect observer
     * creates the view model.
     */
    private val viewModel: TakePictureViewModel
        get() = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before anything else so both lateinit factories are set before any code
        // forces the lazies.
        ComponentAccessor.get(this).inject(this)
        super.onCreate(savedInstanceState)

        setContent {
            TacticsTheme {
                TakePictureComponent(
                    viewModel = viewModel,
                )
            }
        }

        viewModel.observeViewEffectsOnActivity(this) {
            when (it) {
                // Finishes with RESULT_CANCELED and no result data.
                TakePictureEffect.Cancelled -> {
                    setResult(RESULT_CANCELED)
                    finish()
                }

                is TakePictureEffect.PhotoSaved -> {
                    // The caller gets the photo path under the PhotoPath extra.
                    val intent = Intent().apply { putExtra(PARAM_PHOTO_PATH, it.path) }
                    setResult(RESULT_OK, intent)
                    finish()
                }
                is TakePictureEffect.CaptureRequested -> takePicture(it.imageCapture)
            }
        }
    }

    /**
     * A null imageCapture does nothing: no file, no vibration and no effect.
     */
    private fun takePicture(imageCapture: ImageCapture?) {
        imageCapture?.apply {
            // Each capture writes to a new temp file, whose path is what finally reaches the
            // caller.
            val file = FileStorageHelper.createTempImageFile(this@TakePictureActivity)
            val outputOptions = ImageCapture.OutputFileOptions.Builder(file).build()
            vibrate(this@TakePictureActivity, VibratorHelper.VibratorType.LIGHT)
            takePicture(
                outputOptions,
                ContextCompat.getMainExecutor(this@TakePictureActivity),
                object : ImageCapture.OnImageSavedCallback {
                    // A failure is only logged, so no effect follows and the screen stays open for
                    // another attempt.
                    override fun onError(exception: ImageCaptureException) {
                        Logger.error("Photo capture failed: ${exception.message}")
                    }

                    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                        Logger.info("Photo capture succeeded: ${Uri.fromFile(file)}")
                        // Only hands the path to the view model; the activity finishes later, when
                        // the view model emits PhotoSaved.
                        viewModel.onPhotoTaken(file.absolutePath)
                    }
                },
            )
        }
    }

    companion object {
        private const val PARAM_PHOTO_PATH = "PhotoPath"

        /**
         * FLAG_ACTIVITY_CLEAR_TOP clears any activities stacked above an existing instance in the
         * task. The extras built from takePictureData become intent.extras, which both saved-state
         * factories use as default arguments.
         */
        fun createIntent(
            context: Context,
            takePictureData: TakePictureData,
        ): Intent =
            Intent(
                context,
                TakePictureActivity::class.java,
            )
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtras(TakePictureViewModel.createArguments(takePictureData).toBundle())
    }
}
