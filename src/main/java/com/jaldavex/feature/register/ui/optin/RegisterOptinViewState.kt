/*
 * Immutable UI state for the opt-in screen. It holds the switch, button, promo and godfather
 * option flags, all false by default, and the styled terms-and-privacy text, which is empty by
 * default.
 */
package com.jaldavex.feature.register.ui.optin

import androidx.compose.ui.text.AnnotatedString

data class RegisterOptinViewState(
    val isTncSwitchChecked: Boolean = false,
    val isNewsletterSwitchChecked: Boolean = false,
    val tncAndPrivacy: AnnotatedString = AnnotatedString(""),
    val isButtonEnabled: Boolean = false,
    val isButtonLoading: Boolean = false,
    val displayGodfatherPromoOptinTitle: Boolean = false,
    val displayPromoOptin: Boolean = false,
    val isPromoOptinSelected: Boolean = false,
    val displayGodfatherOptin: Boolean = false,
    val isGodfatherOptinSelected: Boolean = false,
)
