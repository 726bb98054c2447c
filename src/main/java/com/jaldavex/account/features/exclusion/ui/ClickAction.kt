package com.jaldavex.account.features.exclusion.ui

import com.jaldavex.account.features.exclusion.domain.model.ExclusionReason

/**
 * What the temporary and Polish self-exclusion screens send to their view models: the buttons,
 * the date picker and the modals. ClickActionDefaults is the action of a hidden modal or sheet.
 * Not sealed: each view model handles only the actions of its own screen.
 */
interface ClickAction {
    data object ClickActionDefaults : ClickAction

    data object Back : ClickAction

    data object Close : ClickAction

    data class DateSelected(val year: Int, val month: Int, val dayOfMonth: Int) : ClickAction

    data object ShowExclusionModal : ClickAction

    data object ConfirmAction : ClickAction

    data object CancelAction : ClickAction

    data object DismissAction : ClickAction

    data class ToggleAdditionalText(val isVisible: Boolean) : ClickAction

    data class ShowReasonModal(val exclusionReason: ExclusionReason) : ClickAction

    data class SelectReason(val exclusionReason: ExclusionReason) : ClickAction

    data class ConfirmTemporaryExclusion(val exclusionReason: ExclusionReason) : ClickAction

    data object HideModal : ClickAction

    data object Dismiss : ClickAction
}
