/*
 * Defines the actions the period selection screen can send. Only the bottom button click carries
 * data: the chosen period id.
 */
package com.jaldavex.feature.zenvaza.ui.periodselection

sealed interface PeriodSelectionEvent {
    object OnCloseClick : PeriodSelectionEvent

    object OnBackClick : PeriodSelectionEvent

    object OnDismissed : PeriodSelectionEvent

    data class OnBottomButtonClick(
        val periodId: String,
    ) : PeriodSelectionEvent

    object OnRetryClick : PeriodSelectionEvent
}
