/*
 * Drives the photo preview screen from saved-state arguments: the side flag, the upload data and
 * the photo path. Init sets the button label and whether the identity field is required.
 * onIdentityNumberChanged validates what the user types. actionHandler turns each button action
 * into a single result effect.
 */
package com.jaldavex.camera.ui.previewpicture

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.architecture.FragmentBaseViewModel
import com.jaldavex.camera.CameraStrings
import com.jaldavex.camera.domain.DocumentUploadData
import com.jaldavex.sdk.extension.isFalse
import com.jaldavex.tactics.inputfields.InputFieldState
import action.PreviewPictureAction
import io.reactivex.functions.Consumer
import viewmodel.AssistedViewModelFactory
import analytics6.AnalyticsManager

class PreviewPictureViewModel(
  appContext: Context,
  private val savedStateHandle: SavedStateHandle,
  private val analyticsManager: AnalyticsManager
) : FragmentBaseViewModel<PreviewPictureViewState, PreviewPictureEffect>(appContext, PreviewPictureViewState()) {

  /**
   * A missing flag counts as the front side.
   */
  private val isCaptureBack get() = savedStateHandle.get<Boolean>("captureBack") ?: false

  /**
   * Read again on each access; throws if documentUploadData was not supplied, which init would hit
   * at construction.
   */
  private val uploadData get() = savedStateHandle.get<DocumentUploadData>("documentUploadData")!!


  val photoPath: String
    get() = savedStateHandle.get<String>("photoPath").orEmpty()
  /**
   * Stays null until the first edit, then holds the uppercased input.
   */
  private var identityNumber: String? = null

  override fun onResumed() {
    analyticsManager.trackOpenScreen(
      if (isCaptureBack) {
        "Camera/Back/Validation"
      } else {
        "Camera/Front/Validation"
      }
    )
  }

  init {
    updateViewState {
      // "Next step" shows only for the front of a two-sided document; for example,
      // hasTwoSides=true and captureBack=true gives "validate".
      PreviewPictureViewState(
        doneButtonLabel = if (uploadData.hasTwoSides && isCaptureBack.isFalse()) getString(CameraStrings.nextStepLabel) else getString(CameraStrings.validateLabel),
        isDoneButtonEnabled = uploadData.isIdentityNumberRequired.not(),
        isIdentityNumberVisible = uploadData.isIdentityNumberRequired,
      )
    }
  }

  /**
   * "ab12" is valid, stored as "AB12" and enables Done. "" disables Done without an error. "ab-1"
   * or 16 characters disables Done and shows the error.
   */
  fun onIdentityNumberChanged(value: String) {
    identityNumber = value.uppercase()
    // An empty value counts as still being typed, so it is not shown as an error.
    val isInProgress = value.isEmpty()
    val isValid = IDENTITY_NUMBER_REGEX.matches(value)

    updateViewState {
      it.copy(
        identityNumber = value.uppercase(),
        identityNumberState = if (!isInProgress && !isValid) InputFieldState.ERROR else InputFieldState.DEFAULT,
        isDoneButtonEnabled = isValid,
        isIdentityNumberErrorVisible = !isInProgress && !isValid
      )
    }
  }

  /**
   * Every action sends the effect, even when the identity number is null or invalid.
   */
  val actionHandler: Consumer<PreviewPictureAction> = Consumer {
    sendEffect(PreviewPictureEffect.OnButtonClick(it.resultCode, photoPath, identityNumber))
  }

  interface PreviewPictureViewModelFactory : AssistedViewModelFactory<PreviewPictureViewModel>

  companion object {
    /**
     * Accepts 1 to 15 ASCII letters or digits only.
     */
    private val IDENTITY_NUMBER_REGEX = "^[a-zA-Z\\d]{1,15}$".toRegex()
  }
}
