/*
 * Backs the identity document screen. At construction it fills the view state with the available
 * upload types, each paired with a resource from the label mapper, plus the action sheet from the
 * inherited presenter. Selecting a type stores it in the presenter and shows the sheet. Dismissing
 * closes the screen, and when the origin is DIGEST it first reports an unhandled digest result.
 * The origin is read from SavedStateHandle under the key "origin" and also decides whether the
 * header shows a close button.
 */
package com.jaldavex.documents.ui.identity

import analytics6.AnalyticsManager
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.documents.domain.DocumentsUploadOrigin
import com.jaldavex.documents.manager.DocumentUploadManager
import com.jaldavex.documents.ui.PictureFlowBaseViewModel
import com.jaldavex.feature.login.domain.usecase.digest.DigestStateHandler
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.verify.DigestResult
import viewmodel.AssistedViewModelFactory

class DocumentsIdentityViewModel @AssistedInject constructor(
    appContext: Context,
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val analyticsManager: AnalyticsManager,
    private val identityOptionsProvider: DocumentUploadTypeMapper,
    private val documentsIdentityConverter: DocumentTypeLabelMapper,
    private val setDigestStateUseCase: DigestStateHandler,
    cameraManager: DocumentUploadManager
) : PictureFlowBaseViewModel<DocumentsIdentityViewState>(
    appContext,
    DocumentsIdentityViewState(),
    savedStateHandle,
    analyticsManager,
    cameraManager
) {

    init {
        updateViewState {
            it.copy(
                types = identityOptionsProvider.getDocumentUploadTypes().map {
                    DocumentsIdentityOptionsViewState(
                        type = it,
                        icon = documentsIdentityConverter.getLabelRes(it.id)
                    )
                },
                actionSheetViewState = presenter.getActionSheet()
            )
        }
    }

    private fun close() {
        // Only the DIGEST origin hands NotHandledResult to the digest handler before the close
        // effect is sent.
        if (getOrigin() == DocumentsUploadOrigin.DIGEST) {
            setDigestStateUseCase.handleDigestState(DigestResult.NotHandledResult.INSTANCE)
        }
        sendEffect(CloseIdentityAction.INSTANCE)
    }

    override fun setDisplayed(isDisplayed: Boolean) {
        updateViewState {
            // Only isDisplayed changes; the rest of the action sheet state is kept.
            it.copy(actionSheetViewState = it.actionSheetViewState.copy(isDisplayed = isDisplayed))
        }
    }

    /**
     * The non-null assertion throws when the handle has no "origin" entry, for example when the
     * screen is launched without the createArguments extras.
     */
    private fun getOrigin(): DocumentsUploadOrigin =
        savedStateHandle.get<DocumentsUploadOrigin>("origin")!!

    fun shouldShowCloseButton(): Boolean {
        // The when is exhaustive over the origins: MY_ACCOUNT gets a close button, and DIGEST,
        // REGISTER and REGULATION get a back button.
        return when (getOrigin()) {
            DocumentsUploadOrigin.DIGEST,
            DocumentsUploadOrigin.REGISTER,
            DocumentsUploadOrigin.REGULATION -> false
            DocumentsUploadOrigin.MY_ACCOUNT -> true
        }
    }

    fun onAction(action: DocumentsIdentityAction) {
        when (action) {
            is DocumentsIdentityAction.TypeSelected -> {
                // The type is saved before the sheet is shown, so the sheet opens with the chosen
                // type already stored.
                presenter.saveUploadType(action.documentUploadType)
                setDisplayed(true)
            }
            is DocumentsIdentityAction.Dismiss -> close()
        }
    }

    companion object {
        /**
         * These keys must match the ones read back from SavedStateHandle, such as "origin" in
         * getOrigin.
         */
        fun createArguments(
            origin: DocumentsUploadOrigin,
            regulationToken: String?
        ) = mapOf(
            "origin" to origin,
            "regulationToken" to regulationToken
        )
    }

    override fun onResumed() {
        super.onResumed()
        // The screen is tracked on every resume, not only the first.
        analyticsManager.trackOpenScreen("MyAccount/Select/Id")
    }

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<DocumentsIdentityViewModel>
}
