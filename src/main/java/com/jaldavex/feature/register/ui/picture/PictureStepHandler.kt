package com.jaldavex.feature.register.ui.picture

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.jaldavex.architecture.extensions.collectEffects
import com.jaldavex.camera.domain.TakePictureData
import com.jaldavex.camera.takepicture.TakePictureActivity
import com.jaldavex.documents.domain.DocumentsUploadOrigin
import com.jaldavex.documents.domain.PreviewPictureResult
import com.jaldavex.documents.ui.DocumentsViewEffect
import com.jaldavex.documents.ui.previewpicture.PreviewPictureActivity
import com.jaldavex.documents.ui.previewpicture.PreviewPictureData
import com.jaldavex.feature.register.ui.StepFragmentBaseViewModel
import com.jaldavex.sdk.helpers.PermissionHelper
import com.jaldavex.sdk.navigation.BaseFragment
import account.verification.PictureUploadRequest

/**
 * Launches the camera, the file picker and the picture preview for the picture step
 * and forwards their results to [PictureView].
 */
class PictureStepHandler(
    private val fragment: BaseFragment,
    private val delegate: PictureView,
    private val viewModel: StepFragmentBaseViewModel
) {
    /**
     * All launchers are registered while this handler is constructed. AndroidX requires
     * registerForActivityResult before the fragment is started, so create the handler during
     * fragment setup, not on a click.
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

    private val permissionLauncher =
        fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            onPermissionResult(permissions)
        }

    fun observeEffects() {
        viewModel.collectEffects(fragment) { effect ->
            when (effect) {
                is DocumentsViewEffect.OpenCamera ->
                    if (effect.checkPermissions) {
                        // The camera opens here only when the helper returns true. Otherwise the
                        // request goes through permissionLauncher, and a grant only reaches the
                        // delegate, which must relaunch the camera itself.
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
                is DocumentsViewEffect.DisplayFileProvider -> launchPicker(effect.intent)
                is DocumentsViewEffect.OpenPreview -> {
                    launchPreviewPicture(
                        effect.previewPictureData,
                        effect.trackingScreenName
                    )
                }
            }
        }
    }

    private fun onPreviewPictureResult(activityResult: ActivityResult) {
        when (activityResult.resultCode) {
            Activity.RESULT_OK -> {
                // A successful preview with no extras, or with the extra missing or of another
                // type, sends nothing to the delegate, unlike a cancel.
                val extras = activityResult.data?.extras ?: return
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

                if (result != null) {
                    delegate.handlePreviewPictureResult(result)
                }
            }

            Activity.RESULT_CANCELED -> delegate.handlePreviewPictureResult(PreviewPictureResult.Cancelled)
        }
    }

    private fun onPickerResult(activityResult: ActivityResult) {
        // Only RESULT_OK is forwarded, so a cancelled picker produces no callback. The intent data
        // may be null and is passed as is.
        when (activityResult.resultCode) {
            Activity.RESULT_OK -> delegate.handlePickedFile(activityResult.data)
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
        val context = fragment.requireContext()
        previewPictureLauncher.launch(
            PreviewPictureActivity.createIntent(
                context,
                previewPictureData,
                delegate.getPicturePath(),
                DocumentsUploadOrigin.REGISTER,
                trackingScreenName
            )
        )
    }

    private fun onPermissionResult(permissions: Map<String, Boolean>) {
        // A denial, or a result without the camera key, is ignored, so the delegate gets no signal
        // after a refusal.
        permissions[Manifest.permission.CAMERA]?.let { granted ->
            if (granted) {
                delegate.onCameraPermissionGranted()
            }
        }
    }

    private fun onTakePictureResult(activityResult: ActivityResult) {
        when (activityResult.resultCode) {
            // A success without a PhotoPath extra is dropped. Result codes other than OK and
            // CANCELED are ignored.
            Activity.RESULT_OK -> (activityResult.data?.extras)?.getString("PhotoPath")
                ?.let { picturePath ->
                    delegate.handleTakePictureResult(
                        PictureUploadRequest.PhotoTaken(
                            picturePath
                        )
                    )
                }
            Activity.RESULT_CANCELED -> delegate.handleTakePictureResult(PictureUploadRequest.Cancelled)
        }
    }

    private fun launchPicker(intent: Intent) {
        pickerLauncher.launch(intent)
    }

    companion object
}
