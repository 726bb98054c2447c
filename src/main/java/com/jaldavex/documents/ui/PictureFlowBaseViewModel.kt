/*
 * Base view model for screens that capture or pick a document picture. It hands the whole flow to
 * a PictureFlowPresenterImpl and serves as that presenter's listener. User calls are forwarded to
 * the presenter, events it emits come back through onActionSelected and leave as effects, and its
 * camera or gallery choices reach analytics through onResult. Subclasses decide what setDisplayed
 * shows or hides.
 */
package com.jaldavex.documents.ui

import android.content.Context
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.documents.manager.DocumentUploadManager
import account.verification.UploadDocumentTypeWithCamera
import analytics6.AnalyticsManager

abstract class PictureFlowBaseViewModel<S : Any>(
    appContext: Context,
    initialViewState: S,
    savedStateHandle: SavedStateHandle,
    private val analyticsManager: AnalyticsManager,
    cameraManager: DocumentUploadManager
) :
    ActivityBaseViewModel<S, DocumentsUiEvent2>(appContext, initialViewState, savedStateHandle),
    DocumentsView.DocumentsViewListener {

    /**
     * Null when the saved state holds no value under this key.
     */
    val regulationToken: String? = savedStateHandle["regulationToken"]

    /**
     * Created on first use, after construction has finished, because it receives this view model
     * as its listener and shares the same SavedStateHandle.
     */
    protected val presenter: PictureFlowPresenterImpl by lazy {
        PictureFlowPresenterImpl(
            appContext,
            cameraManager,
            savedStateHandle,
            this,
            ANALYTICS_SCREEN_NAME_BACK,
            ANALYTICS_SCREEN_NAME_FRONT
        )
    }

    /**
     * On every resume, any pending gallery result is picked up; when a subscription is started, it
     * is handed to addPauseDisposable.
     */
    override fun onResumed() {
        presenter.resumeCachedUpload()?.let {
            addPauseDisposable(it)
        }
    }

    abstract fun setDisplayed(isDisplayed: Boolean)

    fun handleAction(action: DocumentsUiState) {
        // The subclass is told to hide its display before the presenter opens the camera or the
        // file picker.
        setDisplayed(false)

        presenter.handleAction(action)
    }

    fun onPictureCaptured(filePath: String) {
        presenter.showPreview(filePath)
    }

    fun openPictureSource() {
        presenter.openUploadSource()
    }

    fun onActivityResult(dataIntent: Intent?) {
        presenter.handleActivityResult(dataIntent)
    }

    fun clearValidation() {
        presenter.clearValidation()
    }

    fun uploadFile(fileToUpload: String) {
        presenter.uploadFile(fileToUpload)
    }

    fun takePicture() {
        presenter.refresh()
    }

    override fun onActionSelected(viewEffect: DocumentsUiEvent2) {
        sendEffect(viewEffect)
    }

    override fun onResult(uploadDocumentTypeWithCamera: UploadDocumentTypeWithCamera) {
        analyticsManager.trackUploadDocumentType(
            uploadDocumentTypeWithCamera.documentType,
            uploadDocumentTypeWithCamera.isWithCamera
        )
    }

    companion object {
        private const val ANALYTICS_SCREEN_NAME_BACK = "Camera/Back/Validation"
        private const val ANALYTICS_SCREEN_NAME_FRONT = "Camera/Front/Validation"
    }
}
