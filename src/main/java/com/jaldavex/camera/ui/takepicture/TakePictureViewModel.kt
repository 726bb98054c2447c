/*
 * Backs the picture-taking screen using arguments held in a SavedStateHandle. It fills the title
 * and description from DocumentUploadData, and it reports an analytics screen name chosen by the
 * captureBack flag. It also turns a captured photo path into a GoToPreview effect. Both arguments
 * are read from the handle on every access and are never cached.
 */
package com.jaldavex.camera.ui.takepicture

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.architecture.FragmentBaseViewModel
import com.jaldavex.camera.domain.DocumentUploadData
import viewmodel.AssistedViewModelFactory
import analytics6.AnalyticsManager

class TakePictureViewModel(
    appcontext: Context,
    private val savedStateHandle: SavedStateHandle,
    private val analyticsManager: AnalyticsManager,
) : FragmentBaseViewModel<TakePictureViewState, TakePictureEffect>(appcontext, TakePictureViewState()) {

    /**
     * If the key is missing, this is false, so the screen counts as "Camera/Front".
     */
    private val captureBack: Boolean
        get() = savedStateHandle.get(KEY_CAPTURE_BACK) ?: false

    private fun getDescriptionText(): String {
        // A null description becomes an empty string.
        return documentUploadData.description ?: ""
    }

    /**
     * This runs during construction. It still works even though documentUploadData is declared
     * further down, because that property is a getter with no backing field. A missing
     * document-data key makes construction throw.
     */
    init {
        updateViewState {
            TakePictureViewState(
                title = getTitleText(),
                description = getDescriptionText(),
            )
        }
    }

    private val documentUploadData: DocumentUploadData
        get() {
            return savedStateHandle.get(KEY_DOCUMENT_UPLOAD_DATA)!!
        }

    private fun getTitleText(): String {
        return documentUploadData.title ?: ""
    }

    override fun onResumed() {
        if (captureBack) {
            analyticsManager.trackOpenScreen("Camera/Back")
        } else {
            analyticsManager.trackOpenScreen("Camera/Front")
        }
    }

    fun onPictureCaptured(picturePath: String) {
        // The effect carries the current document data and flag, so the preview gets the same
        // context this screen had.
        sendEffect(TakePictureEffect.GoToPreview(picturePath, documentUploadData, captureBack))
    }

    interface ViewModelFactory : AssistedViewModelFactory<TakePictureViewModel>

    companion object {
        private const val KEY_CAPTURE_BACK = "captureBack"
        private const val KEY_DOCUMENT_UPLOAD_DATA = "documentUploadData"
    }
}
