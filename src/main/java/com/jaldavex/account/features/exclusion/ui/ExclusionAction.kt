package com.jaldavex.account.features.exclusion.ui

import com.jaldavex.account.features.exclusion.domain.model.ExclusionReason

/**
 * What the justified self-exclusion view model asks its activity to do: open a page, open the
 * flow of a chosen reason, or close.
 */
sealed interface ExclusionAction {
    data class ShowMessageAction(val url: String) : ExclusionAction

    data class OpenReasonAction(val reason: ExclusionReason) : ExclusionAction

    data object NoneAction : ExclusionAction
}
