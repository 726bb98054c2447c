/*
 * Holds the bet slip's screen state as one immutable value: the tab, the selection content,
 * optional recap, re-offer, error and tax dialog states, keyboard state, and boolean flags for
 * modals, focus, opening and the loader. Every field has a default, so BetSlipViewState() is the
 * starting state.
 */
package com.jaldavex.feature.galsavex.ui

import com.jaldavex.galsavex.feature.recap.BetSlipRecapViewState
import com.jaldavex.galsavex.feature.reoffer.ReOfferViewState
import com.jaldavex.feature.galsavex.ui.tab.BetSlipTabViewState
import com.jaldavex.feature.tax.ui.TaxInfoViewState
import dialogs.GenericErrorDialogViewState

/**
 * A null dialog state means that dialog is not shown. Reducers such as ResetBetSlipState and
 * RestoreBetSlipState change fields only through copy.
 */
data class BetSlipViewState(
    val tabViewState: BetSlipTabViewState = BetSlipTabViewState(),
    val contentViewState: BetSlipSelection = BetSlipSelection.SingleSelection.INSTANCE,
    val hideBetSlip: Boolean = false,
    val lockUi: Boolean = false,
    val betRecapViewState: BetSlipRecapViewState? = null,
    val reOfferViewState: ReOfferViewState? = null,
    val genericErrorDialogViewState: GenericErrorDialogViewState? = null,
    val taxDetailsState: TaxInfoViewState? = null,
    val keyboardViewState: KeyboardViewState = KeyboardViewState(),
    val shouldShowAskDocumentModal: Boolean = false,
    val shouldShowBalanceErrorModal: Boolean = false,
    val shouldShowSetLimitModal: Boolean = false,
    val clearFocus: Boolean = false,
    val requestFocus: Boolean = false,
    val openBetSlip: Boolean = false,
    val displayLoader: Boolean = false,
)
