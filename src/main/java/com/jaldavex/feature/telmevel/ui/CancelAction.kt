package com.jaldavex.feature.telmevel.ui

/**
 * What the cancel flow's modals and sheet send to BetCancellationViewModel.onAction.
 */
sealed interface CancelAction {

    // Backs out of the confirmation (or closes the error dialog).
    data object DismissConfirmAction : CancelAction

    // Confirms the cancellation.
    data object ValidateCancelAction : CancelAction

    // Closes the result sheet once the bet is cancelled.
    data object CloseCancelAction : CancelAction
}
