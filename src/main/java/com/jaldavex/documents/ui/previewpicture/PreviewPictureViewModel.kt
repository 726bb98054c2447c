/*
 * Drives a screen that previews one captured or picked document photo, lets the user enter an
 * identity number when one is needed, and then uploads the document or hands it back to the
 * caller. Its arguments come from savedStateHandle under the keys written by createArgs. The init
 * block builds the first view state from them. User input arrives through onPreviewAction, which
 * leads to submitDocument, and from there to one of two upload paths chosen by the upload origin.
 * The outcome of an upload is shown in a bottom sheet whose button events come back through
 * onBottomSheetAction and end in a navigation effect.
 */
package com.jaldavex.documents.ui.previewpicture

import android.content.Context
import androidx.compose.ui.layout.ContentScale
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.documents.domain.DocumentUploadOneSide
import com.jaldavex.documents.domain.DocumentUploadTwoSides
import com.jaldavex.documents.domain.DocumentsUploadOrigin
import com.jaldavex.documents.domain.UnableToUploadDocumentException
import com.jaldavex.documents.ui.DocumentsUiEvent
import com.jaldavex.feature.login.domain.usecase.digest.DigestStateHandler
import com.jaldavex.feature.login.domain.usecase.digest.LoadDigestUseCase
import com.jaldavex.feature.login.domain.usecase.digest.ObserveDigestUseCase
import com.jaldavex.tactics.bottomsheet.BottomSheetOutcome
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.InputFieldStepStatus
import com.jaldavex.tactics.inputfields.ValidationMessage
import com.jaldavex.documents.useCase.UploadDocumentUseCase
import com.jaldavex.user.SessionManager
import app.documents2.RegulationDocumentTypes
import resources.StringRes
import kotlinx.collections.immutable.persistentListOf
import app.verify.DigestResult
import digest.DigestValidationResult
import app.verify.IdentityDocumentInfo
import account.verification.toUploadModel
import account.verification.PhotoSource
import com.github.michaelbull.result.mapError
import kotlinx.coroutines.launch
import viewmodel.AssistedViewModelFactory
import analytics6.AnalyticsManager
import logging.Logger
import java.io.File

class PreviewPictureViewModel internal constructor(
    appContext: Context,
    private val savedStateHandle: SavedStateHandle,
    private val regulationBehavior: RegulationDocumentTypes,
    private val analyticsManager: AnalyticsManager,
    private val userManager: SessionManager,
    private val uploadDocumentUseCase: UploadDocumentUseCase,
    private val validateDigestIdentityDocumentUseCase: LoadDigestUseCase,
    private val observeDigestUseCase: ObserveDigestUseCase,
    private val setDigestStateUseCase: DigestStateHandler,
) : ActivityBaseViewModel<PreviewPictureViewState, PreviewPictureResult2>(
        appContext,
        PreviewPictureViewState(),
        savedStateHandle,
    ) {
    /**
     * These getters use !!, so reading one throws NullPointerException if the key was never
     * stored; the ViewModel must be started with the map from createArgs.
     */
    private val previewDocumentsUploadOrigin: DocumentsUploadOrigin
        get() = savedStateHandle["previewDocumentsUploadOrigin"]!!
    private val previewPictureData: PreviewPictureData
        get() = savedStateHandle["previewPictureData"]!!
    private val trackingScreenName: String
        get() = savedStateHandle["trackingScreenName"]!!

    /**
     * Factory contract used to create this ViewModel through AssistedViewModelFactory.
     */
    interface ViewContract : AssistedViewModelFactory<PreviewPictureViewModel>

    /**
     * Builds the whole first state. A front side of a two-sided document gets front-side texts.
     * The positive button starts disabled only when an identity number is required, until
     * onIdNumberChanged sees a valid value.
     */
    init {
        updateViewState {
            PreviewPictureViewState(
                picture = previewPictureData.filePath,
                contentScale =
                    when (previewPictureData.uploadAction) {
                        // Camera shots fill the width, while gallery images are scaled to fit
                        // inside the bounds.
                        PhotoSource.CAMERA -> ContentScale.FillWidth
                        PhotoSource.GALLERY -> ContentScale.Inside
                    },
                subtitleId =
                    if (previewPictureData.documentData.hasTwoSides && !previewPictureData.isBackSide) {
                        StringRes.previewSubtitleFrontSide
                    } else {
                        StringRes.previewSubtitle
                    },
                isIdentityNumberRequired = isIdentityRequired(),
                positiveButtonTextId =
                    if (previewPictureData.documentData.hasTwoSides && !previewPictureData.isBackSide) {
                        StringRes.previewButtonFrontSide
                    } else {
                        StringRes.previewButton
                    },
                isPositiveButtonEnabled = !isIdentityRequired(),
                negativeButtonSpecs =
                    ButtonSpecs(
                        type =
                            when (getUploadOrigin()) {
                                // All origins except REGISTER show the negative button as GHOST.
                                DocumentsUploadOrigin.DIGEST,
                                DocumentsUploadOrigin.MY_ACCOUNT,
                                DocumentsUploadOrigin.REGULATION,
                                -> ButtonType.GHOST
                                DocumentsUploadOrigin.REGISTER -> ButtonType.SECONDARY_ALT
                            },
                    ),
            )
        }
    }

    private fun getUploadOrigin() = previewDocumentsUploadOrigin

    private fun getPreviewData() = previewPictureData

    @JvmName("trackingScreenNameOf")
    private fun getTrackingScreenName() = trackingScreenName

    /**
     * Keeps the base tracking and then logs the screen name given in the arguments.
     */
    override fun trackScreen() {
        super.trackScreen()
        analyticsManager.trackOpenScreen(getTrackingScreenName())
    }

    fun onPreviewAction(action: PreviewPictureEvent) {
        when (action) {
            // Close and retake both leave the screen with ReturnRetry, so nothing is uploaded.
            PreviewPictureEvent.CloseClicked,
            PreviewPictureEvent.RetakeClicked,
            -> {
                sendEffect(PreviewPictureResult2.ReturnRetry)
            }
            is PreviewPictureEvent.IdNumberChanged -> {
                onIdNumberChanged(action.idNumber)
            }
            PreviewPictureEvent.ContinueClicked -> {
                submitDocument()
            }
        }
    }

    fun onBottomSheetAction(action: DocumentsUiEvent) {
        when (action) {
            // Confirm is raised by the success sheet's button and also when that sheet is hidden,
            // so either way the flow moves on.
            DocumentsUiEvent.DocumentsUiEventConfirm.instance -> navigateAfterDigest()
            // Retry re-runs the upload for the same origin. For REGISTER, which never uploads
            // here, it only hides the sheet.
            DocumentsUiEvent.DocumentsUiEventRetry.instance -> {
                hideBottomSheet()
                when (getUploadOrigin()) {
                    DocumentsUploadOrigin.DIGEST -> uploadDigestDocument()
                    DocumentsUploadOrigin.MY_ACCOUNT,
                    DocumentsUploadOrigin.REGULATION,
                    -> uploadDocument()
                    else -> {}
                }
            }
            DocumentsUiEvent.DocumentsUiEventDismiss.instance -> hideBottomSheet()
        }
    }

    /**
     * Nullable, because createArgs may store a null token; it is passed to the upload use case as
     * is.
     */
    private fun getRegulationToken(): String? {
        return savedStateHandle["regulationToken"]
    }

    /**
     * Records the upload for analytics before showing the sheet, so the event is sent even if the
     * user never confirms.
     */
    private fun showUploadSuccess() {
        analyticsManager.trackDocumentUploaded(getPreviewData().documentType)

        showBottomSheet(
            BottomSheetOutcome.POSITIVE,
            getString(StringRes.uploadSuccessTitle),
            true,
            getString(StringRes.uploadSuccessSubtitle),
            ButtonViewState(getString(StringRes.previewButton)),
            onPositiveButtonAction = DocumentsUiEvent.DocumentsUiEventConfirm.instance,
            onBottomSheetHiddenAction = DocumentsUiEvent.DocumentsUiEventConfirm.instance,
        )
    }

    /**
     * Logs the failure together with the session's login state. Hiding the sheet counts as
     * Dismiss, which only closes it.
     */
    private fun showUploadError(e: UnableToUploadDocumentException) {
        Logger.logError(RuntimeException("Upload document failed with log status ${userManager.isLoggedIn}", e))
        showBottomSheet(
            BottomSheetOutcome.NEGATIVE,
            getString(StringRes.uploadErrorTitle),
            positiveButtonViewState = ButtonViewState(getString(StringRes.uploadErrorRetryButton)),
            negativeButtonViewState = ButtonViewState(getString(StringRes.uploadErrorDismissButton)),
            onPositiveButtonAction = DocumentsUiEvent.DocumentsUiEventRetry.instance,
            onNegativeButtonAction = DocumentsUiEvent.DocumentsUiEventDismiss.instance,
            onBottomSheetHiddenAction = DocumentsUiEvent.DocumentsUiEventDismiss.instance,
        )
    }

    /**
     * If toUploadModel returns null, nothing happens: no loading state and no request. The loading
     * flag is cleared before the result is checked, so it resets on both success and failure.
     */
    private fun uploadDocument() {
        getPreviewData().documentData.toUploadModel()?.let {
            updateViewState { it.copy(isPositiveButtonLoading = true) }
            viewModelScope.launch {
                val result =
                    uploadDocumentUseCase(
                        getPreviewData().documentType,
                        it,
                        getRegulationToken(),
                    )
                updateViewState { it.copy(isPositiveButtonLoading = false) }
                if (result.isOk) {
                    showUploadSuccess()
                } else {
                    showUploadError(result.error)
                }
            }
        }
    }

    /**
     * Unlike uploadDocument, this runs inside a collect, so it may validate several times and
     * report an outcome for each digest step.
     */
    private fun uploadDigestDocument() {
        getPreviewData().documentData.toUploadModel()?.let { it ->
            updateViewState { it.copy(isPositiveButtonLoading = true) }

            viewModelScope.launch {
                // Each emitted digest triggers a validation of the identity document
                observeDigestUseCase.observeDigest().collect { digestStep ->
                    val files =
                        when (it) {
                            is DocumentUploadOneSide -> listOf(it.file)
                            is DocumentUploadTwoSides -> listOf(it.fileRecto, it.fileVerso)
                        }.map { File(it) }
                    // The files come from the upload model's paths: one file for a one-sided
                    // document, and recto then verso for a two-sided one.
                    val identityDocumentInfo =
                        IdentityDocumentInfo(
                            digestStep.id,
                            getPreviewData().documentType,
                            it.identityNumber,
                            files,
                        )

                    // Errors are wrapped in UnableToUploadDocumentException so the same
                    // showUploadError path serves both upload kinds.
                    val result =
                        validateDigestIdentityDocumentUseCase.execute(
                            identityDocumentInfo,
                        ).mapError { error -> UnableToUploadDocumentException(error) }
                    updateViewState { it.copy(isPositiveButtonLoading = false) }
                    // An Ok result that is not Completed only clears the loading flag and shows no
                    // sheet.
                    if (result.isOk) {
                        when (result.value) {
                            is DigestValidationResult.Completed -> {
                                showUploadSuccess()
                            }
                            else -> {}
                        }
                    } else if (result.isErr) {
                        showUploadError(result.error)
                    }
                }
            }
        }
    }

    /**
     * Adds the current picture's path to the shared documentData before checking completeness.
     * Once the document is complete, the origin picks the path. Otherwise, for example after the
     * front side of a two-sided document, the picture is returned so that another side can be
     * captured.
     */
    private fun submitDocument() {
        getPreviewData().documentData.addFile(
            getPreviewData().filePath,
            getPreviewData().documentData.identityNumber,
        )

        if (getPreviewData().documentData.isComplete()) {
            when (getUploadOrigin()) {
                DocumentsUploadOrigin.DIGEST -> uploadDigestDocument()
                DocumentsUploadOrigin.MY_ACCOUNT,
                DocumentsUploadOrigin.REGULATION,
                -> uploadDocument()
                DocumentsUploadOrigin.REGISTER -> {
                    // REGISTER uploads nothing here; it returns the upload model to the caller,
                    // and that model may be null.
                    sendEffect(
                        PreviewPictureResult2.ReturnDocumentUploadModel(
                            getPreviewData().documentData.toUploadModel(),
                        ),
                    )
                }
            }
        } else {
            showPreviewFile()
        }
    }

    /**
     * An identity number is needed only when the regulation allows it, the type is an identity
     * document and this is its last picture. For a two-sided identity card, the front gives false
     * and the back gives true; a one-sided document always gives true once the first two
     * conditions hold.
     */
    private fun isIdentityRequired() =
        regulationBehavior.isIdentityNumberEnabled() &&
            getPreviewData().documentType.isIdentity() &&
            (
                !getPreviewData().documentData.hasTwoSides ||
                    getPreviewData().isBackSide
            )

    /**
     * Stores the value on documentData even when it is invalid, so the enabled flag, not the
     * stored number, prevents a bad submission.
     */
    private fun onIdNumberChanged(idNumber: String) {
        getPreviewData().documentData.identityNumber = idNumber
        val isInputValid = idNumber.matches(ID_NUMBER_REGEX)

        // A valid value clears the error state and messages; an invalid one marks the field as
        // ERROR, adds one error message and disables the positive button.
        updateViewState {
            it.copy(
                identityNumberFieldValue = idNumber,
                identityNumberFieldState =
                    if (isInputValid) {
                        InputFieldState.DEFAULT
                    } else {
                        InputFieldState.ERROR
                    },
                validationMessages =
                    if (isInputValid) {
                        persistentListOf()
                    } else {
                        persistentListOf(
                            ValidationMessage(getString(StringRes.identityNumberError), InputFieldStepStatus.ERROR))
                    },
                isPositiveButtonEnabled = isInputValid,
            )
        }
    }

    /**
     * Runs after a successful upload is confirmed. A digest flow is marked handled before
     * ReturnContinue is sent; MY_ACCOUNT returns ReturnCancelled instead.
     */
    private fun navigateAfterDigest() {
        when (getUploadOrigin()) {
            DocumentsUploadOrigin.DIGEST -> {
                setDigestStateUseCase.handleDigestState(DigestResult.HandledResult.INSTANCE)
                sendEffect(PreviewPictureResult2.ReturnContinue)
            }
            DocumentsUploadOrigin.MY_ACCOUNT -> {
                sendEffect(PreviewPictureResult2.ReturnCancelled)
            }
            DocumentsUploadOrigin.REGULATION,
            DocumentsUploadOrigin.REGISTER,
            -> {
                sendEffect(PreviewPictureResult2.ReturnContinue)
            }
        }
    }

    /**
     * Sends the picture path back so the caller can continue collecting pictures.
     */
    private fun showPreviewFile() {
        sendEffect(PreviewPictureResult2.ReturnValidatedPicture(getPreviewData().filePath))
    }

    /**
     * Keeps the sheet's content and only flips isDisplayed, so the last title and actions remain
     * in state.
     */
    private fun hideBottomSheet() {
        updateViewState {
            it.copy(
                bottomSheetViewState =
                    it.bottomSheetViewState.copy(
                        isDisplayed = false,
                    ),
            )
        }
    }

    /**
     * Overwrites every field of the sheet state. A caller that omits the subtitle or negative
     * button gets the defaults, which hide the subtitle and drop the negative button and its
     * action.
     */
    private fun showBottomSheet(
        iconStatus: BottomSheetOutcome,
        title: String,
        subtitleDisplayed: Boolean = false,
        subtitle: String = "",
        positiveButtonViewState: ButtonViewState,
        negativeButtonViewState: ButtonViewState? = null,
        onPositiveButtonAction: DocumentsUiEvent,
        onNegativeButtonAction: DocumentsUiEvent? = null,
        onBottomSheetHiddenAction: DocumentsUiEvent,
    ) {
        updateViewState {
            it.copy(
                bottomSheetViewState =
                    it.bottomSheetViewState.copy(
                        isDisplayed = true,
                        iconStatus = iconStatus,
                        title = title,
                        subtitleDisplayed = subtitleDisplayed,
                        subtitle = subtitle,
                        positiveButtonViewState = positiveButtonViewState,
                        negativeButtonViewState = negativeButtonViewState,
                        onPositiveButtonAction = onPositiveButtonAction,
                        onNegativeButtonAction = onNegativeButtonAction,
                        onBottomSheetHiddenAction = onBottomSheetHiddenAction,
                    ),
            )
        }
    }

    companion object {
        /**
         * Accepts 1 to 15 ASCII letters or digits: "AB12345" passes, while an empty string,
         * "AB-12" or a 16-character value fails.
         */
        private val ID_NUMBER_REGEX = """^[a-zA-Z\d]{1,15}$""".toRegex()

        /**
         * The keys here must match the ones read by the getters and getRegulationToken; a typo
         * would make a getter throw at init.
         */
        fun createArgs(
            previewPictureData: PreviewPictureData,
            regulationToken: String?,
            documentsUploadOrigin: DocumentsUploadOrigin,
            trackingScreenName: String,
        ) = mapOf(
            "previewPictureData" to previewPictureData,
            "regulationToken" to regulationToken,
            "previewDocumentsUploadOrigin" to documentsUploadOrigin,
            "trackingScreenName" to trackingScreenName,
        )
    }
}
