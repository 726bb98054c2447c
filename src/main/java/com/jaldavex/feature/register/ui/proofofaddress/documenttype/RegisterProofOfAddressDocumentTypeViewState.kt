/*
 * Holds one action sheet state typed over DocumentsUiState.
 */
package com.jaldavex.feature.register.ui.proofofaddress.documenttype

import com.jaldavex.compose.actionsheet.ActionSheetViewState
import com.jaldavex.documents.ui.DocumentsUiState

/**
 * Omitting the argument starts from a default ActionSheetViewState.
 */
data class RegisterProofOfAddressDocumentTypeViewState(
    val actionSheetViewState: ActionSheetViewState<DocumentsUiState> = ActionSheetViewState()
)
