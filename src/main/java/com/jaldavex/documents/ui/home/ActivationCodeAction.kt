package com.jaldavex.documents.ui.home

import com.jaldavex.documents.ui.DocumentsUiEvent2

/**
 * What a click or an edit on the documents home asks for: the activation code typed or
 * submitted, an item's default action, nothing, or the screen's back, modal dismissal and show-all;
 * a document still to send: its step (identity, bank account: also the screen's effect), another document's
 * picture, a code by post.
 */
sealed interface ActivationCodeAction {
    data class CodeChanged(val code: String) : ActivationCodeAction
    data object Submit : ActivationCodeAction
    data object Default : ActivationCodeAction
    data object NoAction : ActivationCodeAction
    data object NavigateBack : ActivationCodeAction
    data object DismissModal : ActivationCodeAction
    data object ShowAllDocuments : ActivationCodeAction
    data object OpenIdentity : ActivationCodeAction, DocumentsUiEvent2
    data object OpenBankAccount : ActivationCodeAction, DocumentsUiEvent2
    data object SendOtherDocument : ActivationCodeAction
    data object RequestCode : ActivationCodeAction
}
