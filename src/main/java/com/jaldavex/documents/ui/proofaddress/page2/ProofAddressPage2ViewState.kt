/*
 * Holds the complete UI state of the second proof-of-address page as one immutable value. Its
 * defaults describe a page that is not loading and shows no content, error or modal. All text
 * fields start empty, and both sheets start in their default states.
 */
package com.jaldavex.documents.ui.proofaddress.page2

import com.jaldavex.compose.actionsheet.ActionSheetViewState
import com.jaldavex.documents.ui.DocumentsBottomSheetViewState
import com.jaldavex.documents.ui.DocumentsUiState

/**
 * As a data class, changes are made with copy. Equality compares every field, including the two
 * nested sheet states.
 */
data class ProofAddressPage2ViewState(
    val isLoading: Boolean = false,
    val isContentDisplayed: Boolean = false,
    val isError: Boolean = false,
    val username: String = "",
    val addressStreet: String = "",
    val isAdditionalStreetDisplayed: Boolean = false,
    val addressAdditionalStreet: String = "",
    val addressTown: String = "",
    val isModalDisplayed: Boolean = false,
    val actionSheetViewState: ActionSheetViewState<DocumentsUiState> = ActionSheetViewState(),
    val bottomSheetViewState: DocumentsBottomSheetViewState = DocumentsBottomSheetViewState()
)
