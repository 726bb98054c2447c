/*
 * Drives the documents home screen. Construction fills the action sheet, a disabled validate
 * button and the error modal texts, then loads the sent documents and, from them, the sections
 * still to fill. User input arrives through onAction and onActionSheetAction, which either change
 * the view state or send one-shot effects for the screen to act on. Each request is held through
 * addDisposable, and every failure sets displayModal so the shared error modal shows. Requesting a
 * code clears the caches and reloads the screen. A successful code submission sends a refresh
 * effect instead.
 */
package com.jaldavex.documents.ui.home

import analytics6.AnalyticsManager
import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.SavedStateHandle
import app.documents2.RegulationDocumentTypes
import account.verification.AccountValidations
import account.verification.ReviewStatus
import account.verification.ValidationRequestStatus
import account.verification.VerificationType
import com.jaldavex.core.documents.domain.DocumentType
import com.jaldavex.documents.domain.Document
import com.jaldavex.documents.domain.DocumentUploadType
import com.jaldavex.documents.manager.DocumentManager
import com.jaldavex.documents.manager.DocumentUploadManager
import com.jaldavex.documents.ui.DocumentsUiEvent2
import com.jaldavex.documents.ui.PictureFlowBaseAction
import com.jaldavex.documents.ui.PictureFlowBaseViewModel
import com.jaldavex.documents.useCase.GetDocumentsUseCase
import com.jaldavex.sdk.helpers.DateFormatUtils
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.list.VerticalListItemState
import com.jaldavex.tactics.modals.ButtonUiModel
import com.jaldavex.tactics.modals.ModalViewStates
import com.jaldavex.user.status.UserStatusMonitor
import io.reactivex.Single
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
    private val documentsRegulationBehavior: RegulationDocumentTypes,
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

    /**
     * Builds this view model for a given SavedStateHandle.
     */
    interface DocumentsHomeHost {
        fun createViewModel(savedStateHandle: SavedStateHandle): DocumentsHomeViewModel
    }

    /**
     * The initial state is set before loadDocuments runs, so the first loading state already
     * carries the sheet, button and modal texts.
     */
    init {
        updateViewState {
            it.copy(
                actionSheetViewState = presenter.getActionSheet(),
                // The activation code's validate button, disabled until a code is typed.
                activationCodeViewState = it.activationCodeViewState.copy(buttonViewState = ButtonViewState(appContext.getString(R.string.validate), enabled = false)),
                // The error modal that displayModal shows, as the other documents screens word it.
                modalViewState = ModalViewStates.ModalViewState(appContext.getString(R.string.error_title),
                    AnnotatedString(appContext.getString(R.string.error_message)), ButtonUiModel.ModalButtonData(appContext.getString(R.string.error_ok))),
            )
        }
        // Loading starts at construction, so the screen shows the loader without waiting for any
        // action.
        loadDocuments()
    }

    private fun loadDocuments() {
        // The loader shows and the data hides until the documents arrive. On failure only the
        // loader is cleared, so displayData stays false behind the modal.
        updateViewState { it.copy(displayLoader = true, displayData = false) }
        // The subscription is registered with the base class through addDisposable rather than
        // kept here.
        addDisposable(
            getDocumentsUseCase().subscribe(
                { documents ->
                    updateViewState {
                        // An empty document list sets displayDocumentsStatus to false, which hides
                        // the status section. Otherwise each document maps through
                        // toStatusViewState in the order received.
                        it.copy(
                            displayLoader = false,
                            displayData = true,
                            displayDocumentsStatus = documents.isNotEmpty(),
                            documentsStatus = documents.map(::toStatusViewState)
                        )
                    }
                    // Remaining validations are read only after the documents succeed, because
                    // they are subtracted from exactly this list. A failed document load never
                    // reaches this step.
                    loadRemainingValidations(documents)
                },
                { updateViewState { it.copy(displayLoader = false, displayModal = true) } }
            )
        )
    }

    /**
     * The documents still to send (logged in only): the account's validations less what the documents
     * sent and the activation code's status (read while an address is required) fulfil.
     */
    private fun loadRemainingValidations(documents: List<Document>) {
        // flatMapSingleElement runs only when the validations source yields a value. If that
        // source completes empty, neither callback runs and the sections keep their earlier state.
        addDisposable(
            documentManager.getAccountValidationsStream().flatMapSingleElement { validations ->
                if (validations.isAddressRequired) {
                    // If this source completes empty, toSingle substitutes NOT_REQUESTED. That is
                    // the same status the non-address branch uses without reading the source at
                    // all.
                    documentManager.getDocumentsStream().toSingle(ValidationRequestStatus.NOT_REQUESTED)
                } else {
                    Single.just(ValidationRequestStatus.NOT_REQUESTED)
                }.map { status -> validations to status }
            }.subscribe(
                { (validations, status) -> showRemainingValidations(validations, status, documentManager.getRemainingValidations(validations, documents, status)) },
                { updateViewState { it.copy(displayModal = true) } }
            )
        )
    }

    /**
     * Builds the sections from the remaining validation types. Identity and address become
     * mandatory rows, bank has its own section, and a remaining address also opens the
     * no-proof-of-address route when isFrance() holds.
     */
    private fun showRemainingValidations(validations: AccountValidations, status: ValidationRequestStatus, remaining: List<VerificationType>) {
        // Every row shares the send label and a null subtitle. Only the title and the action
        // dispatched on tap differ.
        fun item(title: Int, action: ActivationCodeAction) = DocumentItemViewState(
            VerticalListItemState.WithSubtitleState.Action(appContext.getString(title), null, appContext.getString(R.string.documents_home_item_send)),
            action
        )
        // For example, remaining [BANK, IDENTITY] gives a mandatory list holding only the identity
        // row, and displayBankDocument becomes true. Remaining [BANK] leaves the list empty, which
        // hides the mandatory section.
        val mandatory = remaining.mapNotNull {
            when (it) {
                VerificationType.IDENTITY -> item(R.string.documents_home_item_identity, ActivationCodeAction.OpenIdentity)
                // The address row's Default action makes onAction send HomeOpenProofAction.
                VerificationType.ADDRESS -> item(R.string.address, ActivationCodeAction.Default)
                VerificationType.BANK -> null
            }
        }
        // The activation code field shows only when an address is required and the request status
        // is SENT. The bank row is built even while its section is hidden.
        updateViewState {
            it.copy(
                activationCodeViewState = it.activationCodeViewState.copy(
                    display = validations.isAddressRequired && status == ValidationRequestStatus.SENT
                ),
                displayMandatoryDocuments = mandatory.isNotEmpty(),
                mandatoryDocuments = mandatory,
                displayBankDocument = VerificationType.BANK in remaining,
                bankDocumentViewState = item(R.string.bank, ActivationCodeAction.OpenBankAccount),
                noProofOfAddressSectionViewState = NoProofOfAddressSectionViewState(
                    VerificationType.ADDRESS in remaining && documentsRegulationBehavior.isFrance(), ActivationCodeAction.RequestCode
                ),
                displayOtherDocument = true, // GUESS: another document is offered to every logged-in account
                otherDocumentViewState = item(R.string.documents_home_item_other, ActivationCodeAction.SendOtherDocument)
            )
        }
    }

    /** A sent document as the status section lists it: its kind, when it was sent, its review. */
    private fun toStatusViewState(document: Document): DocumentStatusViewState {
        // A null from formatDate becomes an empty string. This date goes only to approved and
        // rejected statuses, never to pending.
        val reviewed = dateFormatter.formatDate(document.lastUpdateDate).orEmpty()
        val status = when (document.status) {
            ReviewStatus.PENDING -> DocumentStatus.Pending(document.originalName, appContext.getString(R.string.documents_home_status_pending))
            ReviewStatus.VALIDATED -> DocumentStatus.Approved(document.originalName, appContext.getString(R.string.documents_home_status_validated), reviewed)
            // A rejected status carries whether a refusal reason exists, plus the reason or an
            // empty string.
            ReviewStatus.DECLINED -> DocumentStatus.Rejected(document.originalName, appContext.getString(R.string.documents_home_status_refused),
                reviewed, document.refusalReason != null, document.refusalReason.orEmpty())
        }
        // Types outside the listed ones, such as OTHER, fall back to the generic documents label.
        // The automation tag is the enum name, for example "PASSPORT".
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

    /**
     * Dispatches screen actions. Some only change the view state, some send effects, and Submit
     * and RequestCode start requests.
     */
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
            // The code is read from the current view state, not from the action. Both a response
            // with success false and a request error open the modal.
            ActivationCodeAction.Submit -> addDisposable(
                documentManager.activateWithCode(getViewState().activationCodeViewState.text).subscribe(
                    { if (it.success) sendEffect(HomeRefreshAction.INSTANCE) else updateViewState { state -> state.copy(displayModal = true) } },
                    { updateViewState { it.copy(displayModal = true) } }
                )
            )
            ActivationCodeAction.Default -> sendEffect(HomeOpenProofAction.INSTANCE)
            ActivationCodeAction.NoAction -> Unit
            ActivationCodeAction.NavigateBack -> sendEffect(HomeBackAction.INSTANCE)
            ActivationCodeAction.DismissModal -> updateViewState { it.copy(displayModal = false) }
            // These two actions are themselves effects, so they are cast and sent unchanged.
            ActivationCodeAction.OpenIdentity,
            ActivationCodeAction.OpenBankAccount -> sendEffect(action as DocumentsUiEvent2)
            // The OTHER upload type and its label are stored before the action sheet opens.
            ActivationCodeAction.SendOtherDocument -> {
                presenter.saveUploadType(DocumentUploadType(DocumentType.OTHER, appContext.getString(R.string.documents_home_item_other)))
                setDisplayed(true)
            }
            // Once the caches are invalidated, the whole screen loads again through loadDocuments,
            // loader included.
            ActivationCodeAction.RequestCode -> addDisposable(
                documentManager.invalidateCachesCompletable().subscribe(::loadDocuments) { updateViewState { it.copy(displayModal = true) } }
            )
            // Each tap flips the expanded flag, so two taps return it to where it was.
            ActivationCodeAction.ShowAllDocuments -> updateViewState {
                it.copy(expandButtonViewState = it.expandButtonViewState.copy(isExpanded = !it.expandButtonViewState.isExpanded))
            }
        }
    }

    /**
     * Close and dismiss both just hide the sheet, and Retry reloads everything. Both loading
     * variants raise the loader, which stays up until a later load clears it.
     */
    fun onActionSheetAction(action: PictureFlowBaseAction) {
        when (action) {
            PictureFlowBaseAction.Close,
            PictureFlowBaseAction.DismissActionSheet -> setDisplayed(false)
            PictureFlowBaseAction.Retry -> loadDocuments()
            PictureFlowBaseAction.Loading,
            PictureFlowBaseAction.DocumentsUiStateLoading -> updateViewState { it.copy(displayLoader = true) }
        }
    }

    /**
     * Only the sheet's isDisplayed flag changes; its other fields are kept as they were.
     */
    override fun setDisplayed(isDisplayed: Boolean) {
        updateViewState {
            it.copy(actionSheetViewState = it.actionSheetViewState.copy(isDisplayed = isDisplayed))
        }
    }

    companion object {
        /**
         * Builds the saved-state arguments under the key "isHomeAsUpEnabled".
         */
        fun toArguments(isHomeAsUpEnabled: Boolean) = mapOf("isHomeAsUpEnabled" to isHomeAsUpEnabled)
    }
}
