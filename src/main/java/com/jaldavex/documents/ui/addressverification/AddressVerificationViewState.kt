/*
 * Holds the immutable screen state for address verification; the defaults describe an idle screen
 * with nothing loading, no content or error shown, and empty address text.
 */
package com.jaldavex.documents.ui.addressverification

import com.jaldavex.documents.ui.DocumentsBottomSheetViewState

/**
 * Each field changes independently: a new state comes from copy(), which keeps the untouched
 * fields, so copy(isLoading = true) changes only that one flag.
 */
data class AddressVerificationViewState(
    val isLoading: Boolean = false,
    val isContentDisplayed: Boolean = false,
    val isErrorDisplayed: Boolean = false,
    val username: String = "",
    val addressStreet: String = "",
    val isAdditionalStreetDisplayed: Boolean = false,
    val addressAdditionalStreet: String = "",
    val addressTown: String = "",
    val isConfirmButtonLoading: Boolean = false,
    val isModalDisplayed: Boolean = false,
    val bottomSheetViewState: DocumentsBottomSheetViewState = DocumentsBottomSheetViewState(),
)
