package com.jaldavex.documents.ui.home

import analytics6.AnalyticsManager
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.documents2.RegulationDocumentTypes
import account.verification.ReviewStatus
import com.jaldavex.core.documents.domain.DocumentType
import com.jaldavex.documents.domain.Document
import com.jaldavex.documents.manager.DocumentManager
import com.jaldavex.documents.manager.DocumentUploadManager
import com.jaldavex.documents.ui.PictureFlowBaseAction
import com.jaldavex.documents.ui.PictureFlowBaseViewModel
import com.jaldavex.documents.useCase.GetDocumentsUseCase
import com.jaldavex.sdk.helpers.DateFormatUtils
import com.jaldavex.user.status.UserStatusMonitor
import regulation3.AvailabilityChecker
import regulation3.ObservableFetcher
import resources.R

/**
 * Written from its callers (activity, component, creator): loads the documents, handles the
 * activation code and the action sheet. The screen's effects are the Home*Action singletons.
 */
internal class DocumentsHomeViewModel internal constructor(
    private val appContext: Context,
    savedStateHandle: SavedStateHandle,
    analyticsManager: AnalyticsManager,
    private val documentManager: DocumentManager,
    userStatusManager: UserStatusMonitor,
    documentsRegulationBehavior: RegulationDocumentTypes,
    private val dateFormatter: DateFormatUtils,
    fetchPersonalInformationUseCase: ObservableFetcher,
    canUpdateAddressUseCase: AvailabilityChecker,
    private val getDocumentsUseCase: GetDocumentsUseCase,
    cameraManager: DocumentUploadManager,
) : PictureFlowBaseViewModel<DocumentsHomeViewState>(
    appContext,
    DocumentsHomeViewState(),
    savedStateHandle,
    analyticsManager,
    cameraManager
) {

    interface DocumentsHomeHost {
        fun createViewModel(savedStateHandle: SavedStateHandle): DocumentsHomeViewModel
    }

    init {
        updateViewState { it.copy(actionSheetViewState = presenter.getActionSheet()) }
        loadDocuments()
    }

    private fun loadDocuments() {
        updateViewState { it.copy(displayLoader = true, displayData = false) }
        addDisposable(
            getDocumentsUseCase().subscribe(
                { documents ->
                    updateViewState {
                        it.copy(
                            displayLoader = false,
                            displayData = true,
                            displayDocumentsStatus = documents.isNotEmpty(),
                            documentsStatus = documents.map(::toStatusViewState)
                        )
                    }
                },
                { updateViewState { it.copy(displayLoader = false, displayModal = true) } }
            )
        )
    }

    /** A sent document as the status section lists it: its kind, when it was sent, its review. */
    private fun toStatusViewState(document: Document): DocumentStatusViewState {
        val reviewed = dateFormatter.formatDate(document.lastUpdateDate).orEmpty()
        val status = when (document.status) {
            ReviewStatus.PENDING -> DocumentStatus.Pending(document.originalName, appContext.getString(R.string.documents_home_status_pending))
            ReviewStatus.VALIDATED -> DocumentStatus.Approved(document.originalName, appContext.getString(R.string.documents_home_status_validated), reviewed)
            ReviewStatus.DECLINED -> DocumentStatus.Rejected(document.originalName, appContext.getString(R.string.documents_home_status_refused),
                reviewed, document.refusalReason != null, document.refusalReason.orEmpty())
        }
        return DocumentStatusViewState(
            documentName = appContext.getString(when (document.type) {
                DocumentType.IDENTITY_CARD -> R.string.type_identity_card
                DocumentType.CITIZEN_CARD -> R.string.type_citizen_card
                DocumentType.PASSPORT -> R.string.type_passport
                DocumentType.DRIVING_LICENCE -> R.string.type_driving_licence
                DocumentType.RESIDENT_CARD -> R.string.type_resident_card
                DocumentType.ONECI_ATTESTATION -> R.string.type_oneci_attestation
                DocumentType.ADDRESS -> R.string.address
                DocumentType.BANK -> R.string.bank
                else -> R.string.documents
            }),
            sentDate = dateFormatter.formatDate(document.uploadDate).orEmpty(),
            status = status,
            automationTag = document.type.name
        )
    }

    fun onAction(action: ActivationCodeAction) {
        when (action) {
            is ActivationCodeAction.CodeChanged -> updateViewState {
                it.copy(
                    activationCodeViewState = it.activationCodeViewState.copy(
                        text = action.code,
                        buttonViewState = it.activationCodeViewState.buttonViewState.copy(
                            enabled = action.code.isNotBlank()
                        )
                    )
                )
            }
            ActivationCodeAction.Submit -> addDisposable(
                documentManager.activateWithCode(getViewState().activationCodeViewState.text).subscribe(
                    { sendEffect(HomeRefreshAction.INSTANCE) },
                    { updateViewState { it.copy(displayModal = true) } }
                )
            )
            ActivationCodeAction.Default -> sendEffect(HomeOpenProofAction.INSTANCE)
            ActivationCodeAction.NoAction -> Unit
            ActivationCodeAction.NavigateBack -> sendEffect(HomeBackAction.INSTANCE)
            ActivationCodeAction.DismissModal -> updateViewState { it.copy(displayModal = false) }
            ActivationCodeAction.ShowAllDocuments -> updateViewState {
                it.copy(expandButtonViewState = it.expandButtonViewState.copy(isExpanded = !it.expandButtonViewState.isExpanded))
            }
        }
    }

    fun onActionSheetAction(action: PictureFlowBaseAction) {
        when (action) {
            PictureFlowBaseAction.Close,
            PictureFlowBaseAction.DismissActionSheet -> setDisplayed(false)
            PictureFlowBaseAction.Retry -> loadDocuments()
            PictureFlowBaseAction.Loading,
            PictureFlowBaseAction.DocumentsUiStateLoading -> updateViewState { it.copy(displayLoader = true) }
        }
    }

    override fun setDisplayed(isDisplayed: Boolean) {
        updateViewState {
            it.copy(actionSheetViewState = it.actionSheetViewState.copy(isDisplayed = isDisplayed))
        }
    }

    companion object {
        fun toArguments(isHomeAsUpEnabled: Boolean) = mapOf("isHomeAsUpEnabled" to isHomeAsUpEnabled)
    }
}
