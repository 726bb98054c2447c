package com.jaldavex.compose.error

import androidx.compose.runtime.Composable
import app.compose.text.stringResourceWithPreview
import app.compose.text.toAnnotatedString
import com.jaldavex.compose.ErrorStrings
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.ButtonUiModel
import com.jaldavex.tactics.modals.ModalViewStates

/**
 * Shows a fixed title, message and single button, so callers cannot pass any detail about the
 * error.
 */
@Composable
fun ErrorModal(
    errorModalDismissed: () -> Unit
) {
    // Both onMainClick and onDismiss get errorModalDismissed, so tapping the button and dismissing
    // the modal reach the caller as the same event.
    BasicModal(
        modalData = ModalViewStates.ModalViewState(
            title = stringResourceWithPreview(
                res = ErrorStrings.errorModalTitle,
                previewText = "Une erreur est survenue"
            ),
            subtitle = stringResourceWithPreview(
                res = ErrorStrings.errorModalMessage,
                previewText = "Une erreur est survenue, réessaie plus tard"
            ).toAnnotatedString(),
            mainButton = ButtonUiModel.ModalButtonData(
                text = stringResourceWithPreview(
                    res = ErrorStrings.errorModalButton,
                    previewText = "OK"
                )
            )
        ),
        onMainClick = errorModalDismissed,
        onDismiss = errorModalDismissed,
    )
}
