/*
 * Drives the picture screen from a TakePictureData kept in the SavedStateHandle under
 * "takePictureData". The view state takes its title and description from it, and each resume
 * reports a front or back screen to analytics. User events become one-shot effects: close and
 * retake both send Cancelled, and a photo request sends CaptureRequested with the given
 * ImageCapture. onPhotoTaken reports the saved photo as PhotoSaved.
 */
package com.jaldavex.camera.takepicture

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import analytics6.AnalyticsManager
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.camera.domain.TakePictureData
import viewmodel.AssistedViewModelFactory

class TakePictureViewModel(
    appContext: Context,
    private val savedStateHandle: SavedStateHandle,
    private val analyticsManager: AnalyticsManager
) :
    ActivityBaseViewModel<TakePictureViewState, TakePictureEffect>(
        appContext,
        initialViewState = TakePictureViewState(),
        savedStateHandle = savedStateHandle
    ) {

    init {
        // Runs once at construction, so later changes to the saved data do not reach the title or
        // description shown.
        updateViewState {
            TakePictureViewState(
                title = title,
                description = description
            )
        }
    }

    override fun onResumed() {
        super.onResumed()
        analyticsManager.trackOpenScreen(
            if (takePictureData.isBackSide) "Camera/Back" else "Camera/Front"
        )
    }

    fun onEvent(event: TakePictureEvent) {
        when (event) {
            TakePictureEvent.CloseClicked -> dismiss()
            // Retake goes through dismiss, so whatever observes the effects cannot tell it apart
            // from close.
            TakePictureEvent.RetakeClicked -> dismiss()
            is TakePictureEvent.TakePhotoCtaClicked -> sendEffect(
                TakePictureEffect.CaptureRequested(
                    imageCapture = event.imageCapture
                )
            )
        }
    }

    fun onPhotoTaken(photo: String) {
        sendEffect(TakePictureEffect.PhotoSaved(photo))
    }

    private fun dismiss() {
        sendEffect(TakePictureEffect.Cancelled)
    }

    // The screen is always opened with its data in the saved state
    private val takePictureData
        get() = savedStateHandle.get<TakePictureData>("takePictureData")!!

    /**
     * A null title becomes an empty string, so the view state never holds null here.
     */
    private val title: String
        get() = takePictureData.title ?: ""

    private val description: String
        get() = takePictureData.description ?: ""

    companion object {
        /**
         * The key must match the one the takePictureData getter reads, or its !! throws a
         * NullPointerException.
         */
        fun createArguments(takePictureData: TakePictureData) = mapOf(
            "takePictureData" to takePictureData
        )
    }

    interface ViewModelFactory : AssistedViewModelFactory<TakePictureViewModel>
}
