/*
 * Lists the user actions of the registration opt-in screen, which RegisterOptinViewModel.onAction
 * dispatches by type; the two switch actions carry the new checked state.
 */
package com.jaldavex.feature.register.ui.optin

sealed interface RegisterOptinAction {

    data class TncOrConfidentialityClicked(val tag: String) : RegisterOptinAction

    data class TncSwitched(val checked: Boolean) : RegisterOptinAction

    data class NewsletterSwitched(val checked: Boolean) : RegisterOptinAction

    object ContinueClicked : RegisterOptinAction

    object PromoClicked : RegisterOptinAction

    object GodfatherClicked : RegisterOptinAction
}
