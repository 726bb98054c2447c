/*
 * Hosts the picture preview screen in Compose. The screen is backed by a view model built from the
 * launch intent's extras and by a title header view model. Injection runs first in onCreate,
 * because both lazy view models read injected fields, and lifecycle observers added in the
 * constructor force both view models into existence at ON_CREATE. View effects from the preview
 * view model then become activity results or navigator calls.
 */
package com.jaldavex.documents.ui.previewpicture

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.extensions.observeViewEffectsOnActivity
import com.jaldavex.camera.CameraStrings
import com.jaldavex.documents.domain.DocumentsUploadOrigin
import com.jaldavex.documents.domain.PreviewPictureResult
import com.jaldavex.sdk.extension.toBundle
import com.jaldavex.sdk.navigation.LocalizedActivity
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.toolbar.TitleHeaderViewModel
import resources.HasActivitySharedComponent
import javax.inject.Inject
import navigation.DocumentsNavigator

class PreviewPictureActivity : LocalizedActivity() {
    @Inject
    lateinit var viewModelFactory: PreviewPictureViewModel.ViewContract

    @Inject
    lateinit var documentsNavigator: DocumentsNavigator

    @Inject
    lateinit var titleHeaderViewModelFactory: TitleHeaderViewModel.Factory

    /**
     * Built on first access. The factory hands the SavedStateHandle, seeded with the intent extras
     * as default arguments, to the injected view contract. ViewModelProvider keeps the instance in
     * the activity's store, so create runs only when the store holds none.
     */
    private val viewModel: PreviewPictureViewModel by lazy {
        val extras = intent.extras
        val factory =
            object : AbstractSavedStateViewModelFactory(this@PreviewPictureActivity, extras) {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T = viewModelFactory.create(handle) as T
            }
        val viewModel = ViewModelProvider(this, factory)[PreviewPictureViewModel::class.java]
        checkNotNull(viewModel) { "The ViewModel cannot be provided: ${PreviewPictureViewModel::class.java}" }
        // Only view models extending ActivityBaseViewModel are registered as observers of this
        // activity's lifecycle.
        if (viewModel is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(viewModel as LifecycleObserver)
        }
        viewModel
    }

    /**
     * Same pattern as viewModel, except that this factory ignores the handle and fixes the header:
     * a visible title from CameraStrings.title and a back button on the left.
     */
    private val titleHeaderViewModel: TitleHeaderViewModel by lazy {
        val extras = intent.extras
        val factory =
            object : AbstractSavedStateViewModelFactory(this@PreviewPictureActivity, extras) {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T =
                    titleHeaderViewModelFactory.create(
                        TitleHeaderConfiguration(
                            displayTitle = true,
                            title = getString(CameraStrings.title),
                            leftButton = TitleHeaderConfiguration.LeftButton.BACK,
                        ),
                    ) as T
            }
        val viewModel = ViewModelProvider(this, factory)[TitleHeaderViewModel::class.java]
        checkNotNull(viewModel) { "The ViewModel cannot be provided: ${TitleHeaderViewModel::class.java}" }
        if (viewModel is ActivityBaseViewModel<*, *>) {
            lifecycle.addObserver(viewModel as LifecycleObserver)
        }
        viewModel
    }

    // Creates each view model once the activity reaches ON_CREATE, then stops observing.
    init {
        // Each observer removes itself inside its own callback, so the access happens once; the
        // lazy delegate would return the same instance anyway.
        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        titleHeaderViewModel
                        lifecycle.removeObserver(this)
                    }
                }
            },
        )
        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        viewModel
                        lifecycle.removeObserver(this)
                    }
                }
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate and before any view model access, because the lazy
        // factories read lateinit fields and would throw while these are still unset.
        HasActivitySharedComponent.get(this).inject(this)
        super.onCreate(savedInstanceState)

        setContent {
            TacticsTheme {
                PreviewPictureComponent(viewModel)
            }
        }

        // Each effect either sets a result for the caller and finishes, or calls the navigator
        // without setting a result here.
        viewModel.observeViewEffectsOnActivity(this) { event ->
            when (event) {
                is PreviewPictureResult2.ReturnValidatedPicture -> {
                    // The caller reads the outcome under the key PreviewPictureResult; a validated
                    // picture reports only its file path, as RectoValidated.
                    val intent = Intent()
                        .putExtra(
                            "PreviewPictureResult",
                            PreviewPictureResult.RectoValidated(event.filePath),
                        )
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
                PreviewPictureResult2.ReturnRetry -> {
                    // Retry carries no data, so the caller sees only RESULT_CANCELED.
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
                PreviewPictureResult2.ReturnContinue -> {
                    documentsNavigator.navigateNext(this)
                }
                is PreviewPictureResult2.ReturnDocumentUploadModel -> {
                    // A completed upload goes under the same key, wrapped as Completed, so one key
                    // serves both OK outcomes.
                    val intent = Intent()
                        .putExtra(
                            "PreviewPictureResult",
                            PreviewPictureResult.Completed(event.documentUploadModel),
                        )
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
                PreviewPictureResult2.ReturnCancelled -> {
                    documentsNavigator.navigateBack(this)
                }
            }
        }
    }

    companion object {
        /**
         * The arguments pass through PreviewPictureViewModel.createArgs and become the extras that
         * later seed the view model's SavedStateHandle; regulationToken may be null.
         */
        fun createIntent(
            context: Context,
            previewPictureData: PreviewPictureData,
            regulationToken: String?,
            documentsUploadOrigin: DocumentsUploadOrigin,
            trackingScreenName: String,
        ): Intent {
            return Intent(
                context,
                PreviewPictureActivity::class.java,
            ).apply {
                // If an instance already sits in the task, the activities above it are cleared.
                // With the default launch mode, that instance is itself recreated with the new
                // extras.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtras(
                    PreviewPictureViewModel.createArgs(
                        previewPictureData,
                        regulationToken,
                        documentsUploadOrigin,
                        trackingScreenName,
                    ).toBundle(),
                )
            }
        }
    }
}
