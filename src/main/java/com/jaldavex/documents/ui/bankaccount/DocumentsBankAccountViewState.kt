/*
 * Holds, as one immutable value, everything a bank account documents screen needs to draw: loading
 * and content flags, an IBAN entry state, which help sections and buttons are shown or enabled,
 * and nested action sheet and bottom sheet states. As a data class it can be swapped whole or
 * changed through copy, so each instance is a complete snapshot.
 */
package com.jaldavex.documents.ui.bankaccount

import androidx.annotation.DrawableRes
import com.jaldavex.compose.actionsheet.ActionSheetViewState
import com.jaldavex.documents.ui.DocumentsBottomSheetViewState
import com.jaldavex.documents.ui.DocumentsUiState
import com.jaldavex.iban.ui.IbanViewState
import config.ResourceIds

/**
 * With no arguments, every Boolean flag is false, no end decoration action is set, and the nested
 * states use their own defaults; only hasToSetIban starts true, and the card icon comes from
 * ResourceIds.
 */
data class DocumentsBankAccountViewState(
    val isLoading: Boolean = false,
    val isContentDisplayed: Boolean = false,
    val ibanViewState: IbanViewState = IbanViewState(),
    val hasToSetIban: Boolean = true,
    val onBankAccountEndDecorationClickAction: BankAccountEvent? = null,
    val isHowToFindRibCardExpanded: Boolean = false,
    val isIbanWarningMessageVisible: Boolean = false,
    @DrawableRes
    val howToFindRibCardIcon: Int = ResourceIds.howToFindRibCardIcon,
    val isHowToFindRibSectionVisible: Boolean = false,
    val isRibRequirementDataSectionVisible: Boolean = false,
    val isRibNotAcceptedDocumentsSectionVisible: Boolean = false,
    val isSendIbanButtonEnabled: Boolean = false,
    val isSendIbanButtonLoading: Boolean = false,
    val isEasyPeasyButtonDisplayed: Boolean = false,
    val isEasyPeasyButtonEnabled: Boolean = false,
    val actionSheetViewState: ActionSheetViewState<DocumentsUiState> = ActionSheetViewState(),
    val bottomSheetViewState: DocumentsBottomSheetViewState = DocumentsBottomSheetViewState(),
    val isSubtitleVisible: Boolean = false,
    val isHeaderVisible: Boolean = false,
    val isDescriptionVisible: Boolean = false,
    val isIbanFormDisplayed: Boolean = false,
)
