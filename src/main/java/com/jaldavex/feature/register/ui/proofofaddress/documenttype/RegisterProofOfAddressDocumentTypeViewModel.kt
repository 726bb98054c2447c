/*
 * Drives the proof-of-address document-type step. A submit event stores an ADDRESS upload type in
 * the picture-flow presenter and shows the action sheet. The chosen source is tracked, the sheet
 * is hidden and the choice is passed back to the presenter. The presenter reports results through
 * showUploadRequest and showPreview, which only save them in two fields. onResumed then acts on
 * the saved results and clears them. A completed preview is turned into RECTO/VERSO files, handed
 * to the register view model for upload, and followed by a navigation effect.
 */
package com.jaldavex.feature.register.ui.proofofaddress.documenttype

import analytics.RegisterAnalyticsManager
import android.content.Context
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import account.verification.PictureUploadRequest
import account.verification.UploadDocumentTypeWithCamera
import com.jaldavex.core.documents.domain.DocumentType
import com.jaldavex.documents.domain.DocumentUploadModel
import com.jaldavex.documents.domain.DocumentUploadOneSide
import com.jaldavex.documents.domain.DocumentUploadTwoSides
import com.jaldavex.documents.domain.DocumentUploadType
import com.jaldavex.documents.domain.PreviewPictureResult
import com.jaldavex.documents.manager.DocumentUploadManager
import com.jaldavex.documents.ui.DocumentsUiEvent2
import com.jaldavex.documents.ui.DocumentsUiState
import com.jaldavex.documents.ui.DocumentsView
import com.jaldavex.documents.ui.PictureFlowPresenterImpl
import com.jaldavex.feature.register.ui.RegisterDestinations
import com.jaldavex.feature.register.ui.RegisterViewEffect
import com.jaldavex.feature.register.ui.proofofaddress.ProofOfAddressDirections
import com.jaldavex.feature.register.ui.StepFragmentBaseViewModel
import com.jaldavex.feature.register.ui.picture.PictureView
import document.mapper.DocumentTypeMapper
import java.io.File
import kotlin.collections.listOf
import app.lifecycle.NavigationEvent
import registration.DocumentSide
import registration.DocumentUploadFile
import registration.PartnerOrder
import strings.DocumentStrings
import viewmodel.AssistedViewModelFactory

class RegisterProofOfAddressDocumentTypeViewModel(
    appContext: Context,
    private val registerDocumentTypeMapper: DocumentTypeMapper,
    savedStateHandle: SavedStateHandle,
    cameraManager: DocumentUploadManager,
    private val registerAnalyticsManager: RegisterAnalyticsManager
) : StepFragmentBaseViewModel<RegisterProofOfAddressDocumentTypeViewState, Any>(
    appContext = appContext,
    savedStateHandle = savedStateHandle,
    initialViewState = RegisterProofOfAddressDocumentTypeViewState()
), PictureView, DocumentsView.DocumentsViewListener {

    /**
     * Read from saved state under the "regulationToken" key and null when absent. It is returned
     * unchanged as the picture path.
     */
    private val regulationToken: String? = savedStateHandle["regulationToken"]
    /**
     * Pending camera result set by showUploadRequest; null means nothing is waiting to be consumed
     * on resume.
     */
    private var uploadRequest: PictureUploadRequest? = null
    /**
     * Pending preview result set by showPreview; null means nothing is waiting to be consumed on
     * resume.
     */
    private var previewResult: PreviewPictureResult? = null
    private val destinationId: Int = RegisterDestinations.registerProofOfAddressDocumentTypeFragment
    /**
     * Lazy, but first read in init, so the presenter is built during construction with this view
     * model as its listener.
     */
    private val presenter by lazy {
        PictureFlowPresenterImpl(
            appContext = appContext,
            cameraManager = cameraManager,
            savedStateHandle = savedStateHandle,
            listener = this,
            trackingScreenNameBack = "Registration/Camera/Back/Validation",
            trackingScreenNameFront = "Registration/Camera/Front/Validation"
        )
    }

    /**
     * Built once and sent after every submitDocumentUpload, including calls where no upload was
     * started.
     */
    private val navigation: NavigationEvent =
        NavigationEvent.NavigateTo(
            ProofOfAddressDirections.toProofOfAddressNew()
        )

    override fun getStepIndex() = destinationId

    /**
     * Seeds the action sheet state from the presenter, so setActionSheetDisplayed later only flips
     * isDisplayed on that copy.
     */
    init {
        updateViewState {
            it.copy(actionSheetViewState = presenter.getActionSheet())
        }
    }

    override fun onNotCurrentStep() {
        // NO-OP
    }

    /**
     * Tracks the screen, then handles the saved camera result before the saved preview result. The
     * disposable from resumeCachedUpload, if any, is registered through addPauseDisposable.
     */
    override fun onResumed() {
        super.onResumed()
        registerAnalyticsManager.trackOpenScreen(OPEN_SCREEN_LABEL)
        consumeTakePictureResult()
        consumePreviewResult()
        presenter.resumeCachedUpload()?.let {
            addPauseDisposable(it)
        }
    }

    override fun handleIntent(data: Intent?) {
        handleActivityResult(data)
    }

    override fun getPicturePath(): String? = regulationToken

    /**
     * Only stores the result; it is acted on during the next onResumed.
     */
    override fun showUploadRequest(takePictureResult: PictureUploadRequest) {
        uploadRequest = takePictureResult
    }

    override fun showPreview(previewPictureResult: PreviewPictureResult) {
        previewResult = previewPictureResult
    }

    /**
     * RectoValidated uploads the validated file, Completed submits the model and Cancelled reopens
     * the source picker. The field is cleared afterwards, so each result is handled once.
     */
    private fun consumePreviewResult() {
        previewResult?.let {
            when (it) {
                is PreviewPictureResult.RectoValidated -> uploadFile(it.filePath)
                is PreviewPictureResult.Completed -> submitDocumentUpload(it.docUploadModel)
                is PreviewPictureResult.Cancelled -> openUploadSource()
            }
            previewResult = null
        }
    }

    /**
     * Cancelled clears validation and FileReady sends the path to the presenter's preview. The
     * field is then cleared, so one resume consumes it once.
     */
    private fun consumeTakePictureResult() {
        uploadRequest?.let {
            when (it) {
                is PictureUploadRequest.Cancelled -> clearValidation()
                is PictureUploadRequest.FileReady -> showPreview(it.filePath)
            }
            uploadRequest = null
        }
    }

    /**
     * If the mapper returns no subtype for the presenter's upload-type id, both the upload and
     * clearValidation are skipped. A null model skips only the upload. Navigation is sent in every
     * case. Example: DocumentUploadTwoSides("a", "b") yields [File(a) RECTO, File(b) VERSO] with
     * the back tracking name.
     */
    private fun submitDocumentUpload(documentUploadModel: DocumentUploadModel?) {
        val partnerDocumentSubType = registerDocumentTypeMapper.toDocumentSubType(presenter.getUploadType().id)
        partnerDocumentSubType?.let { documentSubType ->
            documentUploadModel?.let {
                val partnerFiles = when (it) {
                    is DocumentUploadOneSide -> listOf(
                        DocumentUploadFile(File(it.file), DocumentSide.RECTO)
                    )
                    is DocumentUploadTwoSides -> listOf(
                        DocumentUploadFile(File(it.fileRecto), DocumentSide.RECTO),
                        DocumentUploadFile(File(it.fileVerso), DocumentSide.VERSO)
                    )
                }
                // When getRegisterViewModel() returns null, nothing is uploaded, but validation is
                // still cleared and navigation still sent.
                getRegisterViewModel()?.uploadDocuments(
                    PartnerOrder.ADDRESS,
                    documentSubType,
                    partnerFiles,
                    documentIdentificationNumber = null,
                    trackingScreenName = if (it is DocumentUploadOneSide) {
                        "Registration/Camera/Front/Validation"
                    } else {
                        "Registration/Camera/Back/Validation"
                    }
                )
            }

            presenter.clearValidation()
        }

        sendEffect(RegisterViewEffect.Navigation(navigation))
    }

    /**
     * Error is tracked as the "file" source, Empty as "camera", and Loading is not tracked.
     */
    private fun trackDocumentAction(action: DocumentsUiState) {
        when (action) {
            is DocumentsUiState.DocumentsUiStateLoading -> Unit
            is DocumentsUiState.DocumentsUiStateError -> registerAnalyticsManager.trackDocumentSourceSelected(
                SOURCE_LABEL_FILE,
                OPEN_SCREEN_LABEL
            )
            is DocumentsUiState.DocumentsUiStateEmpty -> registerAnalyticsManager.trackDocumentSourceSelected(
                SOURCE_LABEL_CAMERA,
                OPEN_SCREEN_LABEL
            )
        }
    }

    /**
     * Copies the nested action sheet state and changes only isDisplayed, keeping the
     * presenter-provided content.
     */
    private fun setActionSheetDisplayed(isDisplayed: Boolean) {
        updateViewState {
            it.copy(
                actionSheetViewState = it.actionSheetViewState.copy(
                    isDisplayed = isDisplayed
                )
            )
        }
    }

    fun handleEvent(action: DocumentTypeEvents) {
        when (action) {
            is DocumentTypeEvents.DocumentTypeSubmit -> {
                // Stores the upload type before the sheet opens, so a later getUploadType() in
                // submitDocumentUpload sees ADDRESS with the localized label.
                presenter.saveUploadType(
                    DocumentUploadType(
                        DocumentType.ADDRESS,
                        getString(DocumentStrings.proofOfAddress)
                    )
                )
                setActionSheetDisplayed(true)
            }
        }
    }

    /**
     * Tracks first, then hides the sheet, and only then lets the presenter act on the chosen
     * state.
     */
    fun onDocumentsAction(action: DocumentsUiState) {
        trackDocumentAction(action)
        setActionSheetDisplayed(false)
        presenter.handleAction(action)
    }

    override fun showPreview(filePath: String) {
        presenter.showPreview(filePath)
    }

    override fun refresh() {
        presenter.refresh()
    }

    override fun openUploadSource() {
        presenter.openUploadSource()
    }

    override fun onActionSelected(viewEffect: DocumentsUiEvent2) {
        sendEffect(viewEffect)
    }

    override fun handleActivityResult(dataIntent: Intent?) {
        presenter.handleActivityResult(dataIntent)
    }

    override fun clearValidation() {
        presenter.clearValidation()
    }

    override fun uploadFile(fileToUpload: String) {
        presenter.uploadFile(fileToUpload)
    }

    /**
     * Tracks the back-camera label for a back side and the front-camera label otherwise.
     */
    override fun onResult(uploadDocumentTypeWithCamera: UploadDocumentTypeWithCamera) {
        if (uploadDocumentTypeWithCamera.isBackSide) {
            registerAnalyticsManager.trackOpenScreen(OPEN_SCREEN_BACK_LABEL)
        } else {
            registerAnalyticsManager.trackOpenScreen(
                OPEN_SCREEN_FRONT_LABEL
            )
        }
    }

    interface ViewModelFactory : AssistedViewModelFactory<RegisterProofOfAddressDocumentTypeViewModel>

    private companion object {
        private const val OPEN_SCREEN_LABEL = "Registration/Select/Address"
        private const val OPEN_SCREEN_FRONT_LABEL = "Registration/Camera/Front"
        private const val OPEN_SCREEN_BACK_LABEL = "Registration/Camera/Back"

        private const val SOURCE_LABEL_CAMERA = "camera"
        private const val SOURCE_LABEL_FILE = "file"
    }
}
