/*
 * Holds the identity screen's state: the option rows to render, which start empty, and an action
 * sheet state typed by DocumentsUiState.
 */
package com.jaldavex.documents.ui.identity

import com.jaldavex.compose.actionsheet.ActionSheetViewState
import com.jaldavex.documents.domain.DocumentUploadType
import com.jaldavex.documents.ui.DocumentsUiState

data class DocumentsIdentityViewState(
    val types: List<DocumentsIdentityOptionsViewState> = emptyList(),
    val actionSheetViewState: ActionSheetViewState<DocumentsUiState> = ActionSheetViewState(),
)
