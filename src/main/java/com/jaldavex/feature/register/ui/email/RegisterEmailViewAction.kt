package com.jaldavex.feature.register.ui.email

/**
 * What the email step sends to its view model: the typed email, or the continue tap.
 */
sealed interface RegisterEmailViewAction {
    data class ContinueAction(val text: String) : RegisterEmailViewAction
    data object ContinueClicked : RegisterEmailViewAction
}
