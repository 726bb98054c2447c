/*
 * Runs the proof-of-identity step of registration. It builds the list of selectable identity
 * document types and asks a use case whether an identity document is already uploaded. Capture,
 * preview and validation go to a picture-flow presenter, which calls back into this view model
 * through PictureView and the documents listener. The chosen document subtype lives in a behavior
 * relay: whether it holds a value decides between the Next and Skip buttons, and its value tags
 * the matching option. Submitting passes the files to the parent register view model and sends a
 * navigation effect to the username step.
 */
package com.jaldavex.feature.register.ui.proofofid

import account.verification.PictureUploadRequest
import account.verification.UploadDocumentTypeWithCamera
import analytics.RegisterAnalyticsManager
import android.content.Context
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import app.lifecycle.NavigationEvent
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
import com.jaldavex.documents.ui.identity.DocumentTypeLabelMapper
import com.jaldavex.documents.ui.identity.DocumentUploadTypeMapper
import com.jaldavex.documents.ui.identity.DocumentsIdentityOptionsViewState
import com.jaldavex.documents.ui.identity.DocumentsIdentityTag
import com.jaldavex.feature.register.domain.usecase.FetchRegisterTypeUseCase
import com.jaldavex.feature.register.ui.RegisterDestinations
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.feature.register.ui.RegisterViewEffect
import com.jaldavex.feature.register.ui.username.UsernameDirections
import com.jaldavex.feature.register.ui.StepFragmentBaseViewModel
import com.jaldavex.feature.register.ui.picture.PictureView
import com.jaldavex.sdk.extension.ensureNotNull
import com.jaldavex.tactics.tags.TagSize
import com.jaldavex.tactics.tags.TagSpecs
import com.jaldavex.tactics.tags.TagViewState
import com.jakewharton.rxrelay2.BehaviorRelay
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import document.mapper.DocumentTypeMapper
import registration.DocumentSide
import registration.DocumentSubType
import registration.DocumentUploadFile
import registration.DocumentUploadStatus
import registration.PartnerOrder
import viewmodel.AssistedViewModelFactory
import java.io.File

/**
 * The assisted SavedStateHandle goes to the base class and, lazily, to the picture-flow presenter,
 * so both read and write the same saved state.
 */
class RegisterProofOfIdViewModel @AssistedInject constructor(
    @ApplicationContext private val appContext: Context,
    private val identityOptionsProvider: DocumentUploadTypeMapper,
    private val registerDocumentTypeMapper: DocumentTypeMapper,
    private val documentsIdentityConverter: DocumentTypeLabelMapper,
    checkDocumentsUseCase: FetchRegisterTypeUseCase,
    @Assisted savedStateHandle: SavedStateHandle,
    cameraManager: DocumentUploadManager,
    private val registerAnalyticsManager: RegisterAnalyticsManager
) : StepFragmentBaseViewModel<RegisterProofOfIdViewState, Any>(
    appContext,
    RegisterProofOfIdViewState(isLoading = true),
    savedStateHandle
), PictureView, DocumentsView.DocumentsViewListener {

    /**
     * Null when the key is absent; getPicturePath returns this value as is to the presenter.
     */
    private val regulationToken = savedStateHandle.get<String>("regulationToken")

    private val layoutResId = RegisterDestinations.PROOF_OF_ID

    /**
     * Lazy, but init calls getActionSheet on it, so the presenter is in practice created during
     * construction; the two tracking names are passed back-side first, then front-side.
     */
    private val documentsController by lazy {
        PictureFlowPresenterImpl(
            appContext,
            cameraManager,
            savedStateHandle,
            this@RegisterProofOfIdViewModel,
            "Registration/Camera/Back/Validation",
            "Registration/Camera/Front/Validation"
        )
    }

    private val navigationAction = NavigationEvent.NavigateTo(
        UsernameDirections.openUsername()
    )

    /**
     * Starts with no value, so value reads null until the use case reports an uploaded document or
     * submitDocuments accepts a subtype; subscribers in onResumed get the latest value replayed.
     */
    private val documentTypeRelay: BehaviorRelay<DocumentSubType> = BehaviorRelay.create()

    private val tags by lazy {
        TagViewState(
            text = appContext.getString(RegisterStrings.TAG_TEXT),
            specs = TagSpecs(
                size = TagSize.LARGE
            )
        )
    }

    // Results received while the screen is paused, handled in onResumed
    private var pendingTakePictureResult: PictureUploadRequest? = null

    /**
     * Set by showPreview(PreviewPictureResult) and reset to null by consumePreviewResult, so each
     * preview result is acted on at most once.
     */
    private var pendingPreviewResult: PreviewPictureResult? = null

    /**
     * Gate for selectDocumentType: a selection only saves the type and opens a sheet or modal
     * while this is true, and doing so resets it; set by the submit event, by onDocumentAction and
     * by updateContinueState.
     */
    private var awaitingDocumentType = false

    /**
     * The option icons come from the label mapper keyed by each upload type's id; the action sheet
     * state starts as whatever the presenter returns.
     */
    init {
        updateViewState {
            it.copy(
                documentsTypesViewStates = identityOptionsProvider.getDocumentUploadTypes().map { uploadType ->
                    DocumentsIdentityOptionsViewState(
                        icon = documentsIdentityConverter.getLabelRes(uploadType.id),
                        type = uploadType
                    )
                },
                actionSheetViewState = documentsController.getActionSheet()
            )
        }

        // Success and error both end in updateContinueState, so the initial loading state is
        // cleared either way; the empty subscribe handlers keep errors from reaching the default
        // handler.
        checkDocumentsUseCase.execute(PartnerOrder.IDENTITY)
            .doOnSuccess { registerType ->
                when (val status = registerType.identity) {
                    is DocumentUploadStatus.Uploaded -> documentTypeRelay.accept(status.subtype)
                    is DocumentUploadStatus.NotUploaded -> ensureNotNull()
                    // With no status the relay stays empty, so updateContinueState shows Skip
                    // instead of Next.
                    null -> Unit
                }

                updateContinueState()
            }
            .doOnError { updateContinueState() }
            .subscribe({ }, { })
            .also { addDisposable(it) }
    }

    fun onProofOfIdAction(action: ProofOfIdEvents) {
        // Every proof-of-id event hides the upload modal first; Back then reopens the action
        // sheet, while Submit only arms the next type selection.
        setUploadDisplayed(false)
        when (action) {
            is ProofOfIdEvents.ProofOfIdBack -> setActionSheetVisible(true)
            is ProofOfIdEvents.ProofOfIdSubmit -> {
                awaitingDocumentType = true
            }
        }
    }

    /**
     * Tracking comes first, then arming and hiding the sheet, and only then does the presenter
     * handle the action.
     */
    fun onDocumentAction(action: DocumentsUiState) {
        trackSelectionAction(action)
        awaitingDocumentType = true
        setActionSheetVisible(false)
        documentsController.handleAction(action)
    }

    interface Host : AssistedViewModelFactory<RegisterProofOfIdViewModel>

    override fun handleIntent(data: Intent?) {
        handleActivityResult(data)
    }

    override fun showPreview(filePath: String) {
        documentsController.showPreview(filePath)
    }

    override fun openUploadSource() {
        documentsController.openUploadSource()
    }

    /**
     * Only stored here; onResumed handles it.
     */
    override fun showUploadRequest(takePictureResult: PictureUploadRequest) {
        pendingTakePictureResult = takePictureResult
    }

    override fun getPicturePath(): String? {
        return regulationToken
    }

    override fun handleActivityResult(dataIntent: Intent?) {
        documentsController.handleActivityResult(dataIntent)
    }

    override fun showPreview(previewPictureResult: PreviewPictureResult) {
        pendingPreviewResult = previewPictureResult
    }

    override fun clearValidation() {
        documentsController.clearValidation()
    }

    override fun uploadFile(fileToUpload: String) {
        documentsController.uploadFile(fileToUpload)
    }

    /**
     * Capture results are consumed before preview results, then any cached upload resumes; the
     * relay subscription is registered with addPauseDisposable and a new one is made on each
     * resume.
     */
    override fun onResumed() {
        super.onResumed()
        registerAnalyticsManager.trackOpenScreen("Registration/Select/Id")
        consumeTakePictureResult()
        consumePreviewResult()
        documentsController.resumeCachedUpload()
            ?.also(::addPauseDisposable)

        // The first doOnNext runs for every emission, including the replayed value, so any known
        // subtype shows Next, hides Skip and ends loading; distinctUntilChanged means a repeated
        // subtype, for example A then A, retags the options once but updates the buttons twice.
        documentTypeRelay
            .doOnNext {
                updateViewState {
                    it.copy(
                        isNextButtonVisible = true,
                        isSkipButtonVisible = false,
                        isLoading = false
                    )
                }
            }
            .distinctUntilChanged()
            .doOnNext { documentType ->
                updateViewState { currentState ->
                    currentState.copy(
                        documentsTypesViewStates = currentState.documentsTypesViewStates.map { viewState ->
                            val type = viewState.type.id
                            viewState.copy(
                                tag = when (type) {
                                    // An option gets the shared large tag when its id equals the
                                    // document type mapped from the relay's subtype; every other
                                    // option gets None.
                                    registerDocumentTypeMapper.toDocumentType(documentType!!) -> DocumentsIdentityTag.WithTag(
                                        tags
                                    )

                                    else -> DocumentsIdentityTag.None
                                }
                            )
                        }
                    )
                }
            }
            .subscribe()
            .also(::addPauseDisposable)
    }

    /**
     * Cancelled reopens the upload source, RectoValidated uploads the first side's file through
     * the presenter, and Completed submits the finished model.
     */
    private fun consumePreviewResult() {
        pendingPreviewResult?.let { result ->
            when (result) {
                is PreviewPictureResult.Cancelled -> openUploadSource()
                is PreviewPictureResult.RectoValidated -> {
                    uploadFile(result.filePath)
                }

                is PreviewPictureResult.Completed -> submitDocuments(result.docUploadModel)
            }

            pendingPreviewResult = null
        }
    }

    /**
     * Returns early, without clearing validation or navigating, when the presenter's saved upload
     * type has no subtype mapping; a null model skips the upload but still clears, records the
     * subtype and navigates.
     */
    private fun submitDocuments(documentUploadModel: DocumentUploadModel?) {
        registerAnalyticsManager.trackSubmit()

        if (documentUploadModel?.identityNumber != null) {
            registerAnalyticsManager.trackIdentityNumber()
        }

        val subtype =
            registerDocumentTypeMapper.toDocumentSubType(documentsController.getUploadType().id)
                ?: return

        documentUploadModel?.also {
            // One side reports the front validation screen name and two sides the back validation
            // screen name, the same names the presenter received.
            val isOneSide = it is DocumentUploadOneSide

            val files = when (it) {
                is DocumentUploadOneSide -> listOf(
                    DocumentUploadFile(
                        file = File(it.file),
                        side = DocumentSide.RECTO
                    )
                )

                is DocumentUploadTwoSides -> listOf(
                    DocumentUploadFile(
                        file = File(it.fileRecto),
                        side = DocumentSide.RECTO
                    ),
                    DocumentUploadFile(
                        file = File(it.fileVerso),
                        side = DocumentSide.VERSO
                    )
                )
            }

            // If no parent register view model is available, no upload is sent, yet the step still
            // moves on below.
            getRegisterViewModel()?.uploadDocuments(
                documentType = PartnerOrder.IDENTITY,
                documentSubType = subtype,
                files = files,
                documentIdentificationNumber = it.identityNumber,
                trackingScreenName = if (isOneSide) {
                    "Registration/Camera/Front/Validation"
                } else {
                    "Registration/Camera/Back/Validation"
                }
            )
        }

        documentsController.clearValidation()
        // Accepting the subtype makes the live relay subscription show Next and tag the matching
        // option.
        documentTypeRelay.accept(subtype)
        onNotCurrentStep()
    }

    /**
     * Cancelled clears the presenter's validation; FileReady opens the preview for the captured
     * path, which can later produce a pending preview result.
     */
    private fun consumeTakePictureResult() {
        pendingTakePictureResult?.let { result ->
            when (result) {
                is PictureUploadRequest.Cancelled -> clearValidation()
                is PictureUploadRequest.FileReady -> {
                    showPreview(result.filePath)
                }
            }

            pendingTakePictureResult = null
        }
    }

    override fun getStepIndex() = layoutResId

    /**
     * Shared by Next, Skip and successful submission; each call sends the same prebuilt navigation
     * effect to the username step.
     */
    override fun onNotCurrentStep() {
        sendEffect(RegisterViewEffect.Navigation(navigationAction))
    }

    override fun refresh() {
        documentsController.refresh()
    }

    override fun onActionSelected(viewEffect: DocumentsUiEvent2) {
        sendEffect(viewEffect)
    }

    /**
     * The back-side flag picks which camera screen name is tracked.
     */
    override fun onResult(uploadDocumentTypeWithCamera: UploadDocumentTypeWithCamera) {
        if (uploadDocumentTypeWithCamera.isBackSide) {
            registerAnalyticsManager.trackOpenScreen("Registration/Camera/Back")
        } else {
            registerAnalyticsManager.trackOpenScreen("Registration/Camera/Front")
        }
    }

    /**
     * An Error state is tracked as a file source and an Empty state as a camera source; Loading is
     * not tracked.
     */
    private fun trackSelectionAction(action: DocumentsUiState) {
        when (action) {
            is DocumentsUiState.DocumentsUiStateError -> {
                registerAnalyticsManager.trackDocumentSource("file", "Registration/Select/Id")
            }
            is DocumentsUiState.DocumentsUiStateEmpty -> {
                registerAnalyticsManager.trackDocumentSource("camera", "Registration/Select/Id")
            }
            is DocumentsUiState.DocumentsUiStateLoading -> Unit
        }
    }

    /**
     * Also re-arms type selection; Next is visible exactly when the relay holds a subtype, and
     * Skip exactly when it does not.
     */
    private fun updateContinueState() {
        awaitingDocumentType = true
        updateViewState {
            it.copy(
                isNextButtonVisible = documentTypeRelay.value != null,
                isSkipButtonVisible = documentTypeRelay.value == null,
                isLoading = false
            )
        }
    }

    private fun setActionSheetVisible(isDisplayed: Boolean) {
        updateViewState {
            it.copy(
                actionSheetViewState = it.actionSheetViewState.copy(isDisplayed = isDisplayed)
            )
        }
    }

    /**
     * Only showing the modal is tracked; hiding it just updates the view state.
     */
    private fun setUploadDisplayed(isDisplayed: Boolean) {
        if (isDisplayed)
            registerAnalyticsManager.trackUploadDisplayed("reg_doc_id_upload")

        updateViewState {
            it.copy(
                modalViewState = it.modalViewState.copy(isDisplayed = isDisplayed)
            )
        }
    }

    /**
     * Next and Skip both leave the step; only Next is tracked.
     */
    fun onViewAction(action: ProofOfIdViewAction) {
        when (action) {
            is ProofOfIdViewAction.SelectDocumentType -> selectDocumentType(action.documentUploadType)
            is ProofOfIdViewAction.Next -> {
                registerAnalyticsManager.trackNextClicked()
                onNotCurrentStep()
            }
            is ProofOfIdViewAction.Skip -> onNotCurrentStep()
        }
    }

    /**
     * The selection is tracked whenever the type maps to a subtype, armed or not.
     */
    private fun selectDocumentType(documentUploadType: DocumentUploadType) {
        registerDocumentTypeMapper.toDocumentSubType(documentUploadType.id)
            ?.also { subType ->
                registerAnalyticsManager.trackDocumentTypeSelected(subType)
            }

        // While armed: disarm, save the type in the presenter (submitDocuments later reads it
        // through getUploadType), then show the action sheet if no subtype is known yet, otherwise
        // show the upload modal.
        if (awaitingDocumentType) {
            awaitingDocumentType = false

            documentsController.saveUploadType(documentUploadType)

            if (documentTypeRelay.value == null) {
                setActionSheetVisible(true)
            } else {
                setUploadDisplayed(true)
            }
        }
    }

    private companion object
}
