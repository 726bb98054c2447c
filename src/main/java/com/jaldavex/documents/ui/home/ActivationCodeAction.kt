package com.jaldavex.documents.ui.home

/**
 * What a click or an edit on the documents home asks for: the activation code typed or
 * submitted, an item's default action, nothing, or the screen's back, modal dismissal and show-all.
 */
sealed interface ActivationCodeAction {
    data class CodeChanged(val code: String) : ActivationCodeAction
    data object Submit : ActivationCodeAction
    data object Default : ActivationCodeAction
    data object NoAction : ActivationCodeAction
    data object NavigateBack : ActivationCodeAction
    data object DismissModal : ActivationCodeAction
    data object ShowAllDocuments : ActivationCodeAction
}
