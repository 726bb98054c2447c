/*
 * Holds the proof of ID screen state: document type options, button visibility, a loading flag, an
 * action sheet and the upload modal. By default skip is shown and next is hidden.
 */
package com.jaldavex.feature.register.ui.proofofid

import com.jaldavex.compose.actionsheet.ActionSheetViewState
import com.jaldavex.documents.ui.DocumentsUiState
import com.jaldavex.documents.ui.identity.DocumentsIdentityOptionsViewState

data class RegisterProofOfIdViewState(
    val documentsTypesViewStates: List<DocumentsIdentityOptionsViewState> = emptyList(),
    val isNextButtonVisible: Boolean = false,
    val isSkipButtonVisible: Boolean = true,
    val isLoading: Boolean = false,
    val actionSheetViewState: ActionSheetViewState<DocumentsUiState> = ActionSheetViewState(),
    val modalViewState: RegisterDocUploadModalViewState = RegisterDocUploadModalViewState()
) {
    /**
     * Dims the content to 0.4 while loading and uses full opacity otherwise.
     */
    val contentAlpha: Float
        get() = if (isLoading) 0.4f else 1f
}
