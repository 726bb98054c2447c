package com.jaldavex.inappmessage.ui.accountactivationreminderv2

import app.immutable.ValidationMessages
import kotlinx.collections.immutable.persistentListOf
import com.jaldavex.toolbar.JaldavexSimpleToolbarViewState

/**
 * The defaults give the first screen state: empty texts, hidden document section, no loading,
 * cross button shown.
 */
data class AccountActivationReminderV2FullscreenViewState(
    val toolbarViewState: JaldavexSimpleToolbarViewState =
        JaldavexSimpleToolbarViewState(isCloseVisible = true),
    val title: String = "",
    val subtitle: String = "",
    val documents: ValidationMessages = persistentListOf(),
    val isDocumentSectionVisible: Boolean = false,
    val ctaActionTitle: String = "",
    val isLoading: Boolean = false
)
