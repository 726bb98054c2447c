/*
 * Holds the screen state for the account activation reminder. Text fields default to empty and
 * loading defaults to false, so a default instance shows nothing until it is filled in with copy.
 */
package com.jaldavex.inappmessage.ui.accountactivationreminder

import com.jaldavex.toolbar.JaldavexSimpleToolbarViewState

data class AccountActivationReminderFullscreenViewState(
    val toolbarViewState: JaldavexSimpleToolbarViewState = JaldavexSimpleToolbarViewState(true),
    val title1: String = "",
    val days: String = "",
    val title2: String = "",
    val subtitle: String = "",
    val ctaActionTitle: String = "",
    val isLoading: Boolean = false
)
