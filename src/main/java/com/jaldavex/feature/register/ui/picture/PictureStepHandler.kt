/*
 * Turns view effects from the step view model into activity launches for the camera, a file picker
 * and a picture preview, and hands each result back to PictureView. observeEffects subscribes to
 * the view model and picks one launcher per effect. Each launcher's callback is a private method
 * that reads the returned Intent and calls one delegate method. The four launchers are registered
 * as fields, so the handler must be built while the fragment is being created, before it reaches
 * STARTED, or AndroidX throws. Nothing is launched until observeEffects has been called.
 */
package com.jaldavex.feature.register.ui.picture

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.jaldavex.architecture.extensions.observeViewEffectsOnFragment
import com.jaldavex.camera.domain.TakePictureData
import com.jaldavex.camera.takepicture.TakePictureActivity
import com.jaldavex.documents.domain.DocumentsUploadOrigin
import com.jaldavex.documents.domain.PreviewPictureResult
import com.jaldavex.documents.ui.DocumentsUiEvent2
import com.jaldavex.documents.ui.previewpicture.PreviewPictureActivity
import com.jaldavex.documents.ui.previewpicture.PreviewPictureData
import com.jaldavex.feature.register.ui.StepFragmentBaseViewModel
import com.jaldavex.sdk.helpers.PermissionHelper
import base.BaseDialogFragment
import account.verification.PictureUploadRequest

/**
 * Launches the camera, the file picker and the picture preview for the picture step
 * and forwards their results to [PictureView].
 */
class PictureStepHandler(
    private val fragment: BaseDialogFragment,
    private val delegate: PictureView,
    private val viewModel: StepFragmentBaseViewModel<*, *>
) {
    /**
     * Registered at construction. A camera run that returns RESULT_CANCELED still reaches the
     * delegate, as PictureUploadRequest.Cancelled, through onTakePictureResult.
     */
    private val takePictureLauncher =
        fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onTakePictureResult(it)
        }

    private val pickerLauncher =
        fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onPickerResult(it)
        }

    private val previewPictureLauncher =
        fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onPreviewPictureResult(it)
        }

    /**
     * The callback gets a map from permission name to granted flag, and only the CAMERA entry is
     * read.
     */
    private val permissionLauncher =
        fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            onPermissionResult(permissions)
        }

    /**
     * Each effect type maps to one launcher. An OpenCamera effect with checkPermissions false
     * skips the permission helper entirely.
     */
    fun observeEffects() {
        viewModel.observeViewEffectsOnFragment(fragment) { effect ->
            when (effect) {
                is DocumentsUiEvent2.OpenCamera ->
                    if (effect.checkPermissions) {
                        // The camera opens directly only when the helper returns true. The helper
                        // is also given a callback that starts permissionLauncher, and a later
                        // grant leads to openUploadSource rather than straight to the camera.
                        if (PermissionHelper.requestPermissionsForFragment(
                                fragment,
                                {
                                    permissionLauncher.launch(it)
                                },
                                Manifest.permission.CAMERA
                            )
                        ) {
                            launchTakePicture(effect.takePictureData)
                        }
                    } else {
                        launchTakePicture(effect.takePictureData)
                    }
                is DocumentsUiEvent2.DisplayFileProvider -> effect.intent?.let { launchPicker(it) }
                is DocumentsUiEvent2.OpenPreview -> {
                    launchPreviewPicture(
                        effect.previewPictureData,
                        effect.trackingScreenName
                    )
                }
            }
        }
    }

    private fun onPreviewPictureResult(activityResult: ActivityResult) {
        // Result codes other than OK and CANCELED are ignored.
        when (activityResult.resultCode) {
            Activity.RESULT_OK -> {
                // A successful result with no data or no extras is dropped without telling the
                // delegate.
                val extras = activityResult.data?.extras ?: return
                // From API 33 (TIRAMISU) the typed getParcelable overload is used. Older levels
                // use the deprecated untyped overload and a safe cast, so a value of another type
                // becomes null.
                val result =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        extras.getParcelable(
                            "PreviewPictureResult",
                            PreviewPictureResult::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        extras.getParcelable<Parcelable>("PreviewPictureResult") as? PreviewPictureResult
                    }

                // A missing or mistyped result is ignored rather than reported as cancelled.
                if (result != null) {
                    delegate.showPreview(result)
                }
            }

            Activity.RESULT_CANCELED -> delegate.showPreview(PreviewPictureResult.Cancelled)
        }
    }

    private fun onPickerResult(activityResult: ActivityResult) {
        when (activityResult.resultCode) {
            // Only RESULT_OK is forwarded, and the Intent passed on may be null. A cancelled
            // picker leaves the delegate untouched.
            Activity.RESULT_OK -> delegate.handleIntent(activityResult.data)
        }
    }

    private fun launchTakePicture(takePictureData: TakePictureData) {
        val context = fragment.requireContext()
        takePictureLauncher.launch(TakePictureActivity.createIntent(context, takePictureData))
    }

    private fun launchPreviewPicture(
        previewPictureData: PreviewPictureData,
        trackingScreenName: String
    ) {
        // requireContext throws if the fragment is not attached when the effect arrives.
        val context = fragment.requireContext()
        // Alongside the effect's data, the preview gets the delegate's current picturePath and the
        // REGISTER origin.
        previewPictureLauncher.launch(
            PreviewPictureActivity.createIntent(
                context,
                previewPictureData,
                delegate.picturePath,
                DocumentsUploadOrigin.REGISTER,
                trackingScreenName
            )
        )
    }

    private fun onPermissionResult(permissions: Map<String, Boolean>) {
        // A denial, or a map without the CAMERA key, does nothing.
        permissions[Manifest.permission.CAMERA]?.let { granted ->
            if (granted) {
                delegate.openUploadSource()
            }
        }
    }

    private fun onTakePictureResult(activityResult: ActivityResult) {
        when (activityResult.resultCode) {
            // The path comes from the "PhotoPath" string extra, and nothing is sent if the extras
            // or that key are absent. Other result codes are ignored.
            Activity.RESULT_OK -> (activityResult.data?.extras)?.getString("PhotoPath")
                ?.let { picturePath ->
                    delegate.showUploadRequest(
                        PictureUploadRequest.FileReady(
                            picturePath
                        )
                    )
                }
            Activity.RESULT_CANCELED -> delegate.showUploadRequest(PictureUploadRequest.Cancelled)
        }
    }

    /**
     * Called only with a non-null intent, because a DisplayFileProvider effect carrying no intent
     * is dropped before reaching here.
     */
    private fun launchPicker(intent: Intent) {
        pickerLauncher.launch(intent)
    }

    companion object
}
