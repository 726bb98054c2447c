package com.jaldavex.documents.ui.home

import analytics6.AnalyticsManager
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.documents2.RegulationDocumentTypes
import com.jaldavex.documents.manager.DocumentManager
import com.jaldavex.documents.manager.DocumentUploadManager
import com.jaldavex.documents.ui.PictureFlowBaseAction
import com.jaldavex.documents.ui.PictureFlowBaseViewModel
import com.jaldavex.documents.useCase.GetDocumentsUseCase
import com.jaldavex.sdk.helpers.DateFormatUtils
import com.jaldavex.user.status.UserStatusMonitor
import regulation3.AvailabilityChecker
import regulation3.ObservableFetcher

/**
 * Written from its callers (activity, component, creator): loads the documents, handles the
 * activation code and the action sheet. The screen's effects are the Home*Action singletons.
 */
internal class DocumentsHomeViewModel internal constructor(
    appContext: Context,
    savedStateHandle: SavedStateHandle,
    analyticsManager: AnalyticsManager,
    private val documentManager: DocumentManager,
    userStatusManager: UserStatusMonitor,
    documentsRegulationBehavior: RegulationDocumentTypes,
    dateFormatter: DateFormatUtils,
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
                { updateViewState { it.copy(displayLoader = false, displayData = true) } },
                { updateViewState { it.copy(displayLoader = false, displayModal = true) } }
            )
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
