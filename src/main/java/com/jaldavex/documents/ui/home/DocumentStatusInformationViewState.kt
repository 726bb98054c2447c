/*
 * Describes an information block under a document status, hidden by default, with a required
 * drawable icon, text, and an optional button with its action.
 */
package com.jaldavex.documents.ui.home

import androidx.annotation.DrawableRes
import com.jaldavex.tactics.buttons.ButtonViewState

data class DocumentStatusInformationViewState(
    val displayStatusInformation: Boolean = false,
    @param:DrawableRes val iconRes: Int,
    val information: String = "",
    val displayInformationButton: Boolean = false,
    val informationButtonViewState: ButtonViewState = ButtonViewState(),
    val informationButtonAction: ActivationCodeAction = ActivationCodeAction.Default
)
