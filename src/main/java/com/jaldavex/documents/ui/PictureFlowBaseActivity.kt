/*
 * Runs the picture flow for subclasses. Effects passed to onPictureFlowEffect start one of three
 * result launchers, for the camera, an external intent or the picture preview. Each result is then
 * fed back to the subclass's viewModel. When the camera needs a permission prompt, the grant
 * arrives in onRequestPermissionsResult, which asks the view model to take the picture again. A
 * preview result uploads a validated recto, reopens the picture source on cancel, or finishes the
 * activity when no result can be read.
 */
package com.jaldavex.documents.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.jaldavex.camera.domain.TakePictureData
import com.jaldavex.camera.takepicture.TakePictureActivity
import com.jaldavex.documents.domain.DocumentsUploadOrigin
import com.jaldavex.documents.domain.PreviewPictureResult
import com.jaldavex.documents.ui.DocumentsUiEvent2.DisplayFileProvider
import com.jaldavex.documents.ui.DocumentsUiEvent2.OpenCamera
import com.jaldavex.documents.ui.DocumentsUiEvent2.OpenPreview
import com.jaldavex.documents.ui.previewpicture.PreviewPictureActivity
import com.jaldavex.sdk.helpers.PermissionHelper
import com.jaldavex.sdk.navigation.LocalizedActivity

abstract class PictureFlowBaseActivity : LocalizedActivity() {
    /**
     * The launchers are registered as property initializers, so they exist before the activity is
     * started, as registerForActivityResult requires.
     */
    private val takePictureLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handlePhotoResult(it)
    }

    private val externalIntentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleExternalResult(it)
        }

    private val previewPictureLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handlePreviewResult(it)
    }

    abstract val viewModel: PictureFlowBaseViewModel<*>

    /**
     * This is read from the intent on every access, and a missing extras bundle or key falls back
     * to MY_ACCOUNT.
     */
    private val uploadOrigin: DocumentsUploadOrigin
        get() = intent
            .extras
            ?.run { getParcelable<DocumentsUploadOrigin>(KEY_BUNDLE_ORIGIN) }
            ?: DocumentsUploadOrigin.MY_ACCOUNT

    /**
     * RESULT_OK with no data or no extras does nothing, and any result code other than OK or
     * CANCELED is ignored.
     */
    private fun handlePreviewResult(data: ActivityResult) = when {
        data.resultCode == Activity.RESULT_CANCELED -> {
            viewModel.openPictureSource()
        }

        data.resultCode == Activity.RESULT_OK -> {
            data
                .data
                ?.extras
                ?.let { extras ->
                    val result: PreviewPictureResult? =
                        if (Build.VERSION.SDK_INT >= 33)
                            // From API 33 the typed overload is used. Older versions use the
                            // deprecated untyped call plus a safe cast, so a value of another type
                            // yields null.
                            extras.getParcelable(
                                "PreviewPictureResult",
                                PreviewPictureResult::class.java
                            )
                        else @Suppress("DEPRECATION")
                        extras.getParcelable<Parcelable>("PreviewPictureResult") as? PreviewPictureResult
                    // Only RectoValidated triggers an upload of its filePath. The elvis branch
                    // finishes the activity when the extra is missing or of another type, because
                    // apply returns the non-null result otherwise.
                    result
                        ?.apply {
                            when (this) {
                                is PreviewPictureResult.RectoValidated -> viewModel.uploadFile(
                                    this.filePath
                                )
                                is PreviewPictureResult.Cancelled -> Unit
                                is PreviewPictureResult.Completed -> Unit
                            }
                        }
                        ?: finish()
                }
        }

        else -> Unit
    }

    /**
     * Only a successful external activity hands its returned Intent, which may be null, to the
     * view model.
     */
    private fun handleExternalResult(data: ActivityResult) {
        if (data.resultCode == RESULT_OK) {
            viewModel.onActivityResult(data.data)
        }
    }

    private fun launchTakePicture(takePictureData: TakePictureData) {
        takePictureLauncher.launch(TakePictureActivity.createIntent(this, takePictureData))
    }

    /**
     * The preview receives the view model's regulationToken and the upload origin read from this
     * activity's intent, along with the effect's data and tracking screen name.
     */
    private fun launchPreviewPicture(openPreview: OpenPreview) {
        previewPictureLauncher.launch(
            PreviewPictureActivity.createIntent(
                context = this,
                previewPictureData = openPreview.previewPictureData,
                regulationToken = viewModel.regulationToken,
                documentsUploadOrigin = uploadOrigin,
                trackingScreenName = openPreview.trackingScreenName,
            )
        )
    }

    private fun launchExternalIntent(intent: Intent) {
        externalIntentLauncher.launch(intent)
    }

    /**
     * Cancelling the camera clears the view model's validation. RESULT_OK forwards the PhotoPath
     * extra only when it is present.
     */
    private fun handlePhotoResult(data: ActivityResult) {
        if (data.resultCode == RESULT_CANCELED) {
            viewModel.clearValidation()
        } else if (data.resultCode == RESULT_OK) {
            data
                .data
                ?.extras
                ?.getString("PhotoPath")
                ?.let { viewModel.onPictureCaptured(it) }
        }
    }

    /**
     * The picture flow's effects. The screens' own observer of the view model hands them on: the
     * view model's effects are a channel, each taken by one collector, so a second observer here
     * would take every other effect from the screen (and the screen's from this one).
     */
    protected fun onPictureFlowEffect(effect: Any?) {
        when (effect) {
            is OpenCamera -> {
                // The camera starts at once only when PermissionHelper.requestPermissions returns
                // true. Otherwise onRequestPermissionsResult calls viewModel.takePicture, and this
                // effect's takePictureData is not reused.
                if (effect.checkPermissions) {
                    if (PermissionHelper.requestPermissions(this, requestCode, Manifest.permission.CAMERA)) {
                        launchTakePicture(effect.takePictureData)
                    }
                } else {
                    launchTakePicture(effect.takePictureData)
                }
            }
            is DisplayFileProvider -> {
                effect.intent?.let { launchExternalIntent(it) }
            }
            is OpenPreview -> {
                launchPreviewPicture(effect)
            }
            else -> Unit
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for other request codes are left to the superclass call above.
        if (requestCode != Companion.requestCode) return
        if (PermissionHelper.allGranted(grantResults)) {
            viewModel.takePicture()
        }
    }

    companion object {
        /**
         * This is the extras key under which the DocumentsUploadOrigin read by uploadOrigin is
         * expected.
         */
        const val KEY_BUNDLE_ORIGIN = "origin"
        private const val requestCode = 0
    }
}
