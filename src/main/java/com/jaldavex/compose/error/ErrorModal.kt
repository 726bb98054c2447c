/*
 * Shows a generic error dialog through BasicModal, taking its title, message and single button
 * label from ErrorStrings resources. The caller decides when it is shown and removes it when the
 * callback fires.
 */
package com.jaldavex.compose.error

import androidx.compose.runtime.Composable
import app.compose.text.stringResourceWithPreview
import app.compose.text.toAnnotatedString
import com.jaldavex.compose.ErrorStrings
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.ButtonUiModel
import com.jaldavex.tactics.modals.ModalViewStates

/**
 * Holds no visibility state of its own, so errorModalDismissed must hide the modal or it stays on
 * screen.
 */
@Composable
fun ErrorModal(
    errorModalDismissed: () -> Unit
) {
    // Only the up button is set. The button tap and the dismiss request both call the same
    // callback, so either way out is handled alike.
    BasicModal(
        modalViewState = ModalViewStates.ModalViewState(
            title = stringResourceWithPreview(
                id = ErrorStrings.errorModalTitle,
                preview = "Une erreur est survenue"
            ),
            message = stringResourceWithPreview(
                id = ErrorStrings.errorModalMessage,
                preview = "Une erreur est survenue, réessaie plus tard"
            ).toAnnotatedString(),
            upButton = ButtonUiModel.ModalButtonData(
                text = stringResourceWithPreview(
                    id = ErrorStrings.errorModalButton,
                    preview = "OK"
                )
            )
        ),
        onUpButtonClick = errorModalDismissed,
        onDismissRequest = errorModalDismissed,
    )
}
