/*
 * Shows a modal saying the balance is too low to place the bet. It offers a primary deposit button
 * and a ghost-styled later button, and their clicks go to the caller's callbacks. Each text is
 * looked up by a string id passed together with a French literal.
 */
package com.jaldavex.feature.galsavex.ui.balance

import androidx.compose.runtime.Composable
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.ButtonStyle
import com.jaldavex.tactics.modals.ButtonUiModel
import com.jaldavex.tactics.modals.ModalViewStates
import resources.StringIds
import text.stringResourceWithPreview
import app.compose.text.toAnnotatedString

@Composable
fun BalanceErrorModal(
    onUpButtonClicked: () -> Unit,
    onDownButtonClicked: () -> Unit,
) {
    // Dismiss requests are ignored, so the two button callbacks are the caller's only signal to
    // close the modal.
    BasicModal(
        modalViewState = ModalViewStates.ModalViewState(
            title = stringResourceWithPreview(StringIds.depositRequiredTitle, "D\u00e9p\u00f4t n\u00e9cessaire"),
            message = stringResourceWithPreview(
                StringIds.insufficientBalanceMessage,
                "Tu n\u2019as pas assez d\u2019argent sur ton compte pour placer ce pari.\\nEffectue un d\u00e9p\u00f4t ou r\u00e9duis ta mise.",
            ).toAnnotatedString(),
            upButton = ButtonUiModel.ModalButtonData(
                stringResourceWithPreview(StringIds.makeDepositButton, "Faire un d\u00e9p\u00f4t"),
            ),
            downButtonStyle = ButtonStyle.Ghost(
                stringResourceWithPreview(StringIds.laterButton, "Plus tard"),
            ),
        ),
        onUpButtonClick = onUpButtonClicked,
        onDownButtonClick = onDownButtonClicked,
        onDismissRequest = {},
    )
}
