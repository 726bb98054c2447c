/*
 * Decides where the permission screen leads, reading its inputs from the SavedStateHandle keys
 * DOCUMENT_PHOTO_PATH, DOCUMENT_CAPTURE_BACK, DOCUMENT_UPLOAD_DATA and IBAN_OCR_ENABLED. onStarted
 * sends exactly one effect: a preview of an existing photo, a permission request, or the result of
 * navigateToNextScreen. The fragment also calls navigateToNextScreen after the permission is
 * granted. Camera presence is read once from FeatureCache at construction, while the permission is
 * checked anew on every call.
 */
package com.jaldavex.camera.ui.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.architecture.FragmentBaseViewModel
import com.jaldavex.camera.domain.DocumentUploadData
import com.jaldavex.sdk.extension.isTrue
import app.feature.FeatureCache
import navigation.NavigationViewEffect
import viewmodel.AssistedViewModelFactory

internal class PermissionsViewModel(
    private val appContext: Context,
    hardwareCapabilities: FeatureCache,
    private val savedStateHandle: SavedStateHandle
) : FragmentBaseViewModel<Unit, PermissionsViewEffect>(appContext, Unit) {

    /**
     * Read from the handle on each access, not cached.
     */
    private val isCaptureBack: Boolean
        get() = savedStateHandle.get<Boolean>("DOCUMENT_CAPTURE_BACK").isTrue()

    /**
     * The !! throws if DOCUMENT_UPLOAD_DATA is missing; only the preview and take-picture branches
     * read it, so the IBAN branch works without it.
     */
    private val documentUploadData: DocumentUploadData
        get() = savedStateHandle.get<DocumentUploadData>("DOCUMENT_UPLOAD_DATA")!!

    /**
     * Evaluated once, when the view model is built; later changes in FeatureCache are not seen.
     */
    private val cameraAvailable = hardwareCapabilities.hasFeature(PackageManager.FEATURE_CAMERA)

    private fun isIbanOcrEnabled(): Boolean {
        val isEnabled = savedStateHandle.get<Boolean>("IBAN_OCR_ENABLED").isTrue()
        return isEnabled
    }

    /**
     * A missing path becomes empty, which onStarted treats as having no existing photo.
     */
    private val documentPhotoPath: String
        get() = savedStateHandle.get<String>("DOCUMENT_PHOTO_PATH").orEmpty()

    private fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(appContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }

    override fun onStarted() {
        when {
            // Branch order matters: an existing photo path leads to the preview even when the
            // camera permission is missing, and the permission is only checked when there is no
            // path.
            documentPhotoPath.isNotEmpty() -> {
                sendEffect(
                    PermissionsViewEffect.Navigation(
                        NavigationViewEffect.NavigateTo(
                            PermissionsFragmentDirections.toPreviewPictureFragment().also {
                                it.setPhotoPath(documentPhotoPath)
                                it.setDocumentUploadData(documentUploadData)
                                it.setCaptureBack(isCaptureBack)
                            }
                        )
                    )
                )
            }
            // Without the permission, the fragment requests it and, once it is granted, calls
            // navigateToNextScreen itself.
            !hasCameraPermission() -> {
                sendEffect(PermissionsViewEffect.RequestPermissionEffect)
            }
            else -> {
                navigateToNextScreen()
            }
        }
    }

    /**
     * Whether the device has a camera.
     */
    fun isCameraAvailable() = cameraAvailable

    fun navigateToNextScreen() {
        // With IBAN_OCR_ENABLED, the generic action is taken with no arguments; otherwise the
        // take-picture screen receives the upload data and the capture-back flag.
        if (isIbanOcrEnabled()) {
            sendEffect(
                PermissionsViewEffect.Navigation(
                    NavigationViewEffect.NavigateTo(
                        PermissionsFragmentDirections.openGenericAction()
                    )
                )
            )
        } else {
            sendEffect(
                PermissionsViewEffect.Navigation(
                    NavigationViewEffect.NavigateTo(
                        PermissionsFragmentDirections.toTakePictureFragment().also {
                            it.setDocumentUploadData(documentUploadData)
                            it.setCaptureBack(isCaptureBack)
                        }
                    )
                )
            )
        }
    }

    /**
     * Implemented by DelegatingViewModelFactory; the fragment calls its create with the
     * SavedStateHandle from its saved-state factory.
     */
    interface ScreenViewModelFactory : AssistedViewModelFactory<PermissionsViewModel>
}
